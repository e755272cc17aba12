/*
 * Sends error messages to Android's log under the caller's tag.
 */
package com.ralrobex.quickclean.utils;

import android.util.Log;

public class LogUtil {

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
