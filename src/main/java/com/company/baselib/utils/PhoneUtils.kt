/*
 * Provides a device identifier and the IMEI. getDeviceId looks first in a memory cache, then in
 * SharedPrefUtils under "DeviceId". Only when both are empty does it build a new value from
 * ANDROID_ID plus a hardware hash and store it in both places, so the id stays the same across
 * restarts until the preference is cleared. getImei returns an empty string when READ_PHONE_STATE
 * is not granted or when the lookup throws.
 */
package com.company.baselib.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.core.content.PermissionChecker
import androidx.core.telephony.TelephonyManagerCompat

import com.company.baselib.AppActivityManager

object PhoneUtils {
    private var sDeviceId = ""

    fun getDeviceId(context: Context): String? {
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId
        }
        sDeviceId = SharedPrefUtils.getString("DeviceId", "") ?: ""
        return if (!TextUtils.isEmpty(sDeviceId)) {
            sDeviceId
        } else {
            var androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // For example, ANDROID_ID "abc" with a hardware hash of -123 gives "abc*_*-123".
            androidId = androidId + "*_*" + getHardwareInfo()
            sDeviceId = androidId
            SharedPrefUtils.put("DeviceId", sDeviceId)
            sDeviceId
        }
    }

    private fun getHardwareInfo(): String {
        val sb = StringBuilder()
        sb.append(Build.BOARD).append(Build.BRAND).append(Build.TIME).append(Build.TAGS)
            .append(Build.TYPE).append(Build.USER).append(Build.DEVICE)
            .append(Build.DISPLAY).append(Build.HOST).append(Build.ID)
            .append(Build.MANUFACTURER).append(Build.MODEL).append(Build.PRODUCT)
            .append(Build.FINGERPRINT)
        // Only the hash of the concatenated Build fields is kept, so the suffix is a signed
        // integer string rather than the raw fields.
        return sb.toString().hashCode().toString()
    }

    @SuppressLint("MissingPermission")
    fun getImei(): String? {
        return try {
            // The permission check comes first, so the telephony call runs only with
            // READ_PHONE_STATE granted; the catch still covers any other failure.
            if (PermissionChecker.checkCallingOrSelfPermission(
                    AppActivityManager.getApplicationContext(),
                    Manifest.permission.READ_PHONE_STATE
                ) != PermissionChecker.PERMISSION_GRANTED
            ) {
                ""
            } else {
                val telephonyManager: TelephonyManager =
                    AppActivityManager.getApplicationContext().getSystemService(Service.TELEPHONY_SERVICE) as TelephonyManager
                // The compat helper chooses the platform API for the running SDK level, and its
                // result may be null.
                TelephonyManagerCompat.getImei(telephonyManager)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            ""
        }
    }
}
