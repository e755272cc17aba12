/*
 * Builds the app-wide OkHttp client and Retrofit instance when init is called, and exposes the
 * Retrofit through retrofit. init sets timeouts and the SSL settings from HttpsUtil and lets the
 * caller adjust the builder. It then adds body logging in debug builds and the IPv4-first DNS
 * before building.
 */
package com.company.baselib.network

import android.util.Log

import com.company.baselib.AppActivityManager
import com.company.baselib.utils.HttpsUtil

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NetworkManager {

    /**
     * The connect timeout is 8 seconds; read and write both use 10 seconds.
     */
    private const val TIME_OUT: Long = 8
    private const val READ_TIME_OUT: Long = 10
    private var mRetrofit: Retrofit? = null
    private const val TAG = "NetworkManager"

    /**
     * Throws NullPointerException if read before init has set mRetrofit.
     */
    val retrofit: Retrofit
        get() = mRetrofit!!

    @Throws(Throwable::class)
    fun init(
        serverUrl: String,
        isDebug: Boolean,
        onOkHttpBuild: (okHttpBuilder : OkHttpClient.Builder) -> Unit,
    ) {
        HttpsUtil.initData(AppActivityManager.getApplication())
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .sslSocketFactory(HttpsUtil.getSslSocketFactory(), HttpsUtil.getTrustManager())
        // The caller's hook runs before logging and DNS are applied, so any interceptor it adds
        // runs ahead of the logger, and any dns it sets is replaced by ApiDns.
        onOkHttpBuild(builder)
        // 日志
        if (isDebug) {
            val httpLoggingInterceptor =
                HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message -> Log.i(TAG, message) })
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(httpLoggingInterceptor)
        }
        builder.dns(ApiDns())
        val okHttpClient = builder.build()
        val retrofitBuilder = Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(serverUrl)
        mRetrofit = retrofitBuilder.build()
    }

}
