/*
 * Declares a Retrofit service with two form-encoded POST calls, each returned as an RxJava
 * Observable: step info wrapped in BaseResponseEntity, and weather data as a raw ResponseBody.
 */
package com.company.baselib.network.demo

import com.company.baselib.network.BaseResponseEntity

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DemoStepApi {

    @FormUrlEncoded
    @POST("/api/step/info?app_id=1")
    fun getStepInfo(@Field("device_id") deviceId: String = "124"): Observable<BaseResponseEntity<DemoStepInfoEntity>>

    @FormUrlEncoded
    @POST("api/weather")
    fun getWeatherData(@Field("cityId") cityId: String, @Field("key") key: String): Observable<ResponseBody>


}
