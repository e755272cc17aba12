/*
 * Reads a process name from /proc/<pid>/cmdline, returns null on any failure, and closes the
 * reader in finally.
 */
package com.company.baselib.utils

import android.text.TextUtils

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessUtils {
    fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            // An empty file makes readLine return null, which fails this non-null assignment; the
            // catch then turns that into a null result.
            var processName: String = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // cmdline ends arguments with NUL characters, and trimming every char up to space
                // removes them, so "com.app\0" becomes "com.app".
                processName = processName.trim { it <= ' ' }
            }
            processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
