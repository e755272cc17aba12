/*
 * Kotlin extensions for views and activities. The clicks helpers hand the view and callback to
 * RxjavaUtils, and the validity checks return false for a null receiver.
 */
package com.company.baselib

import android.app.Activity
import android.content.Context
import android.view.View
import com.company.baselib.utils.RxjavaUtils

/**
 * View拓展
 */


/**
 * 点击事件
 */
fun <T : View> T.clicks(callback: T.() -> Unit) {
    RxjavaUtils.setOnClickListeners(this, callback)
}

/**
 * 点击事件
 *
 * @param time 时间间隔
 */
fun <T : View> T.clicks(time: Long, callback: T.() -> Unit) {
    RxjavaUtils.setOnClickListeners(this, time, callback)
}

/**
 * Unlike checkActivityValid, this checks isDestroyed with no API level guard.
 */
fun <T : Activity?> T.isValid(): Boolean =
    this?.let {
        !it.isFinishing && !it.isDestroyed
    } ?: false

/**
 * Any non-Activity context, such as the application context, gives false.
 */
fun <T : Context?> T.isValidActivity(): Boolean =
    this?.run {

        this is Activity && !(isFinishing || isDestroyed)
    } ?: false
