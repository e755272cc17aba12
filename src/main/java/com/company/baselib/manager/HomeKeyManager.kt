/*
 * Registers a receiver for system-dialog-close broadcasts, only below Android 12.
 */
package com.company.baselib.manager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

object HomeKeyManager {

    fun register(context: Context) {
        // 仅在 Android 12 以下注册系统弹窗关闭广播
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Each call registers a new receiver instance that is not kept, so repeated calls add
            // duplicates.
            context.registerReceiver(
                OnHomeKeyReceiver(),
                IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
    }

}
