/*
 * Emits its identity once, then blocks the subscribing thread for the given milliseconds before
 * completing the stream.
 */
package com.company.baselib.utils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ThrottleOnSubscribe(private val identity: String, private val time: Long) : ObservableOnSubscribe<String> {
    @Throws(Exception::class)
    override fun subscribe(e: ObservableEmitter<String>) {
        if (!e.isDisposed) {
            try {
                e.onNext(identity)
                Thread.sleep(time)
            } catch (ignore: Exception) {
            } finally {
                // Runs even if onNext or the sleep throws, so a started stream still completes.
                e.onComplete()
            }
        }
    }
}
