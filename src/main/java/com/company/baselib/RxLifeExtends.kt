/*
 * Extensions that set up scheduling and lifecycle binding for RxJava streams. Each bindScope
 * subscribes the upstream on the IO scheduler and delivers results on the Android main thread. It
 * then wraps the chain with life(owner), so the returned Life type is tied to the given
 * LifecycleOwner. subscribeIgnoreError then subscribes such a wrapped Observable with only a value
 * handler that does real work.
 */
package com.company.baselib

import androidx.lifecycle.LifecycleOwner
import com.company.baselib.api.rxlife.FlowableLife
import com.company.baselib.api.rxlife.MaybeLife
import com.company.baselib.api.rxlife.ObservableLife
import com.company.baselib.api.rxlife.SingleLife
import com.company.baselib.api.rxlife.life
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 绑定生命周期 life(RxLife封装的方法)
 *
 * @param owner
 */
fun <T> Observable<T>.bindScope(owner: LifecycleOwner): ObservableLife<T> {
    val observable = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    // life is applied last so that it wraps the whole scheduled chain rather than only part of it.
    return observable.life(owner)
}

fun <T> Flowable<T>.bindScope(owner: LifecycleOwner): FlowableLife<T> {
    val flowable = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    return flowable.life(owner)
}


fun <T> Maybe<T>.bindScope(owner: LifecycleOwner): MaybeLife<T> {
    val maybe = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    return maybe.life(owner)
}

fun <T> Single<T>.bindScope(owner: LifecycleOwner): SingleLife<T> {
    val single = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    return single.life(owner)
}

fun <T : Any> ObservableLife<T>.subscribeIgnoreError(consumer: Consumer<T>): Disposable {
    // Errors, completion and the subscription callback all get empty handlers, so a failed stream
    // just stops without reporting the error.
    return subscribe(consumer, Consumer {}, Action {}, Consumer {})
}
