/*
 * Tracks whether the device has a usable network and announces changes on RxBus. register installs
 * a connectivity broadcast receiver and then seeds cacheState from an immediate query. After that,
 * NetworkReceiver queries again on each connectivity broadcast, updates cacheState and posts a
 * connected or disconnected event. Both paths share queryNetworkState, which reads the
 * application's ConnectivityManager rather than the passed context.
 */
package com.company.baselib.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

import com.company.baselib.AppActivityManager
import com.company.baselib.api.RxBus
import com.company.baselib.event.OnNetworkConnectedEvent
import com.company.baselib.event.OnNetworkDisconnectedEvent

object NetworkStateManager {

    /**
     * Shared connectivity cache: -1 before register runs, 1 when connected, 2 when not.
     */
    var cacheState = -1

    fun register(context: Context) {
        val mFilter = IntentFilter()
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(NetworkReceiver(), mFilter)
        val isConnected = queryNetworkState()
        cacheState = if (isConnected) {
            1
        } else {
            2
        }

        Log.i("Network", "Network register, isConnected $isConnected")
    }

    /**
     * Returns true only if an active network exists and, on API 23 and above, it reports a Wi-Fi,
     * cellular, Ethernet or Bluetooth transport; any other transport type counts as disconnected.
     */
    fun queryNetworkState(): Boolean {
        var connected = false
        val manager = AppActivityManager.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            ) {
                connected = true
            }
        } else {
            // Below API 23, it falls back to the NetworkInfo connected flag.
            val networkInfo = manager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                connected = true
            }
        }
        return connected
    }

    /**
     * 网络状态广播接收器。
     * 监听网络状态的变化，当前是否有网络连接，目前不关注网络连接的类型
     */
    class NetworkReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Ignores a null intent or action; the action match below ignores case.
            if (intent?.action == null) return
            if (intent.action.equals(ConnectivityManager.CONNECTIVITY_ACTION, true)) {
                val isConnected = queryNetworkState()
                if (isConnected) {
                    cacheState = 1
                    // Posts an event on every broadcast, even when the state has not changed since
                    // the last one.
                    RxBus.INSTANCE().post(OnNetworkConnectedEvent())
                } else {
                    cacheState = 2
                    RxBus.INSTANCE().post(OnNetworkDisconnectedEvent())
                }
                Log.i("Network", "Network is changed, isConnected $isConnected")
            }
        }
    }

}
