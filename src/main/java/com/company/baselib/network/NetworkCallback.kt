/*
 * RxJava observer that turns a server response wrapper into success or failure callbacks. Response
 * results arrive through onNext. Transport exceptions arrive through onError, which also shows a
 * throttled toast for connectivity-type failures.
 */
package com.company.baselib.network

import android.accounts.NetworkErrorException
import android.util.Log

import com.company.baselib.AppActivityManager
import com.company.baselib.utils.RxjavaUtils
import com.company.baselib.utils.Toaster

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

abstract class NetworkCallback<T> : Observer<BaseResponseEntity<T>> {

    abstract fun onFailure(errorMessage: String)
    abstract fun onSuccess(data: T?)

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(baseEntity: BaseResponseEntity<T>) {
        // A failed response passes its msg text to onFailure; on success, data may be null.
        if (baseEntity.isSuccess) {
            onSuccess(baseEntity.data)
        } else {
            val errorMessage = baseEntity.msg
            onFailure(errorMessage)
        }
    }

    override fun onError(e: Throwable) {
        Log.e("Network", "NetworkCallback onError, e=${e.message}")
        // Only these five exception types count as connectivity failures and show a toast; any
        // other exception passes its message, or a fallback text when that is null.
        if (e is ConnectException
            || e is TimeoutException
            || e is SocketTimeoutException
            || e is NetworkErrorException
            || e is UnknownHostException
        ) { // 网络异常
            showToast("网络异常，链接服务器失败")
            onFailure("网络异常，链接服务器失败")
        } else {
            onFailure(e.message ?: "网络错误，链接服务器失败")
        }
    }

    private fun showToast(msg: String) {
        val owner = AppActivityManager.getCurrActivityOwner()
        if (owner != null) {
            // The 3 * 1000L argument gives a 3000 ms throttle window; no toast is attempted
            // without a current activity owner.
            RxjavaUtils.throttleFirst(owner, msg, 3 * 1000L) {
                AppActivityManager.getCurrentActivity()?.let {
                    Toaster.toast(it, msg)
                }
            }
        }
    }

    override fun onComplete() {
    }

}
