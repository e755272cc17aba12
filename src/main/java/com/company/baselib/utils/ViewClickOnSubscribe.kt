/*
 * Feeds each click on the given view into the emitter as the view itself, and replaces whatever
 * click listener the view had before.
 */
package com.company.baselib.utils

import android.view.View
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class ViewClickOnSubscribe<T : View>(private val t: T) : ObservableOnSubscribe<T> {
    override fun subscribe(e: ObservableEmitter<T>) {
        val listener = View.OnClickListener {
            // Clicks that arrive after disposal are not forwarded.
            if (!e.isDisposed) {
                e.onNext(t)
            }
        }
        t.setOnClickListener(listener)
        // Disposal takes the listener off the view again.
        e.setCancellable { t.setOnClickListener(null) }
    }
}
