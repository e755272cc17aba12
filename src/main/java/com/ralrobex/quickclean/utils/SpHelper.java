/*
 * Wraps one private SharedPreferences file, "sp_default", behind a lazily created singleton. The
 * first getInstance call binds the preferences with the context it gets; later calls reuse them
 * and ignore their context. Each put writes one key and commits synchronously on the calling
 * thread; getLong and getInt give 0 for a missing key, while the boolean and string getters take a
 * caller default.
 */
package com.ralrobex.quickclean.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储工具类
 */
public class SpHelper {
    private static SpHelper instance = null;
    /**
     * Static, so every caller shares the preferences opened with the first context passed in.
     */
    private static SharedPreferences pref = null;

    private SpHelper() {
    }

    public static SpHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (SpHelper.class) {
                if (null == instance) {
                    instance = new SpHelper();
                }
            }
        }
        if (null == pref) {
            pref = context.getSharedPreferences("sp_default", Context.MODE_PRIVATE);
        }
        return instance;
    }

    public void putLong(final String key, final long value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        // commit() writes before returning, so a read right after sees the new value.
        editor.commit();
    }

    public long getLong(final String key) {
        return pref.getLong(key, 0);
    }

    public void putInt(final String key, final int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(final String key) {
        return pref.getInt(key, 0);
    }

    public void putBoolean(final String key, final boolean value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(final String key, final boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }

    public void putString(final String key, final String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(final String key, final String defaultValue) {
        return pref.getString(key, defaultValue);
    }
}
