/*
 * Holds app-wide constants: a preference-related string, a pair of storage permissions, a one-hour
 * duration, notification channel ids, event name strings, and one mutable flag.
 */
package com.ralrobex.quickclean.constants;

import android.Manifest;

public class AppConstants {

    public static final String SP_DEFAULT = "sp_default";
    public static final String APPMETRICA_KEY = "YOUR_APPMETRICA_API_KEY";

    public static final String PRIVACY_URL = "http://privacy.example";

    /**
     * Both external-storage permissions are grouped in one array so they can be requested or
     * checked together.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 1000 ms × 60 × 60 = 3,600,000 ms. That fits in an int, but multiplying it by 597 or more
     * overflows int.
     */
    public static final int HOUR = 1000 * 60 * 60;

    public static final String CHANNEL_PHONEBOOST = "channel_phoneboost";
    public static final String CHANNEL_CPU = "channel_cpu";
    public static final String CHANNEL_BATTERY = "channel_battery";
    public static final String CHANNEL_ANTIVIRUS = "channel_antivirus";

    public static final String EVENT_CLEANSIZE_NOTIFY = "event_cleansize_notify";
    public static final String EVENT_PREINIT_SUCCESS = "event_preinit_success";
    public static final String EVENT_BATTERY_BACK = "event_battery_back";

    /**
     * Unlike every other field here, this one is not final, so any code can change it at runtime.
     * It starts as false.
     */
    public static boolean ISNOTIFY = false;
}
