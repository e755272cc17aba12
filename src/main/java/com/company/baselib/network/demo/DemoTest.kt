/*
 * Requests step info through a DemoStepApi service built by NetworkFactory. bindScope ties the
 * Observable to the given LifecycleOwner, and the subscribed NetworkCallback logs the step count
 * on success and does nothing on failure.
 */
package com.company.baselib.network.demo

import androidx.lifecycle.LifecycleOwner

import android.util.Log

import com.company.baselib.bindScope
import com.company.baselib.network.NetworkCallback
import com.company.baselib.network.NetworkFactory

object DemoTest {

    fun getHttpData(owner: LifecycleOwner) {
        bindScope(NetworkFactory.create(DemoStepApi::class.java).getStepInfo(), owner).subscribe(object :
            NetworkCallback<DemoStepInfoEntity>() {
            override fun onSuccess(respon: DemoStepInfoEntity) {
                Log.i("xxx", "onSuccess, data=${respon.steps}")
            }

            override fun onFailure(errorMessage: String) {

            }
        })
    }

}
