/*
 * Publicly writable static ad unit identifiers, one each for the insert, native, rewarded and
 * banner formats.
 */
package com.ralrobex.quickclean.ad;

public class AdSetting {
    public static String INSERTADID = "YOUR_INSERT_AD_UNIT_ID";
    public static String NATIVEADID = "YOUR_NATIVE_AD_UNIT_ID";
    public static String REWARDEDADID = "YOUR_REWARDED_AD_UNIT_ID";
    public static String BANNERADID = "YOUR_BANNER_AD_UNIT_ID";
}
