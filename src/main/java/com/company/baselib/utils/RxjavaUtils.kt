/*
 * Wraps view clicks and plain callbacks in RxJava streams that drop repeats within a time window,
 * and adds helpers for thread switching and error-ignoring observers. Named throttles keep their
 * current subscription per identity in a shared map, so a call is skipped while the subscription
 * for that identity is still live.
 */
package com.company.baselib.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.company.baselib.bindScope
import com.company.baselib.subscribeIgnoreError
import com.company.baselib.api.rxlife.life
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

object RxjavaUtils {
    private const val MIN_INTERVAL_TIME = 1000L//防抖动时间

    /**
     * 设置点击监听，使用默认防抖动时间
     *
     * @param t
     * @param action
     * @param <T>
     */
    fun <T : View> setOnClickListeners(t: T, action: (v: T) -> Unit) {
        // Only the first click in each window passes: with 1000 ms, clicks at 0, 400 and 1200 ms
        // run the action at 0 and 1200.
        Observable.create(ViewClickOnSubscribe(t))
            .throttleFirst(MIN_INTERVAL_TIME, TimeUnit.MILLISECONDS)
            .life(t, true)
            ?.subscribe { action(it) }
    }

    /**
     * 设置点击监听，指定防抖动时间（毫秒）
     *
     * @param t
     * @param time
     * @param action
     * @param <T>
     */
    fun <T : View> setOnClickListeners(t: T, time: Long, action: (v: T) -> Unit) {
        Observable.create(ViewClickOnSubscribe(t))
            .throttleFirst(time, TimeUnit.MILLISECONDS)
            .life(t, true)
            ?.subscribe { action(it) }
    }

    /**
     * 线程切换
     *
     * @param <T>
     * @return
     */
    fun <T> observableTransformer(): ObservableTransformer<T, T> {
        // Upstream subscription work runs on the io scheduler, and downstream events are delivered
        // on the Android main thread.
        return ObservableTransformer { upstream: Observable<T> ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 节流任务缓存，按标识保存当前订阅
     */
    private val cacheDisposable: MutableMap<String, WeakReference<Disposable>> = HashMap()

    /**
     * 节流
     *
     * @param owner
     * @param identity   必须保证唯一性
     * @param limit      节流时间
     * @param callback   节流执行内容
     */
    fun throttleFirst(owner: LifecycleOwner, identity: String, limit: Long, callback: () -> Unit) {
        // A missing entry and a reference already cleared by the garbage collector both give null
        // here.
        val disposable: Disposable? = cacheDisposable[identity]?.get()
        // Otherwise the call is dropped, so for one identity the callback runs at most once per
        // live subscription.
        if (disposable == null || disposable.isDisposed) {
            val observable = Observable.create(ThrottleOnSubscribe(identity, limit))
            val newDisposable = observable.bindScope(owner).subscribeIgnoreError {
                callback()
            }
            cacheDisposable[identity] = WeakReference(newDisposable)
        }
    }

    /**
     * Forwards only onNext values to the consumer, and ignores errors, completion and the
     * Disposable.
     */
    fun <T> observerIgnoreError(consumer: Consumer<T>): Observer<T> {
        return object : Observer<T> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: T) {
                consumer.accept(t)
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        }
    }

}
