/*
 * Watches charging, battery and once-a-minute clock broadcasts, plus package install, update and
 * removal, and opens NotifyActivity with a channel number when a condition is met. register wires
 * up both this receiver and the nested AppReceiver on the given context, and unregister removes
 * both. For device broadcasts, onReceive first drops Android 11 and later and certain foreground
 * screens. It then tests each condition against an SpHelper toggle and a three-minute cooldown for
 * that category, kept in static fields. Clock ticks walk the memory, storage, cache and virus-scan
 * checks in that order, stopping at the first threshold crossed.
 */
package com.ralrobex.quickclean.wdiget.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.ralrobex.quickclean.activity.AntivirusActivity;
import com.ralrobex.quickclean.activity.AskPrivacyActivity;
import com.ralrobex.quickclean.activity.BatteryActivity;
import com.ralrobex.quickclean.activity.CpuActivity;
import com.ralrobex.quickclean.activity.FourCompleteActivity;
import com.ralrobex.quickclean.activity.NotifyActivity;
import com.ralrobex.quickclean.activity.PhoneBoostActivity;
import com.ralrobex.quickclean.activity.SplashActivity;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.clean.CleanCompleteActivity;
import com.ralrobex.quickclean.constants.AppConstants;
import com.ralrobex.quickclean.listener.OnSizeListener;
import com.ralrobex.quickclean.utils.ActivityManager;
import com.ralrobex.quickclean.utils.ActivityUtils;
import com.ralrobex.quickclean.utils.CommonUtil;
import com.ralrobex.quickclean.utils.LogUtil;
import com.ralrobex.quickclean.utils.SpHelper;
import com.yanzhenjie.permission.AndPermission;

public class OutReceiver extends BroadcastReceiver {

    private final static String TAG = OutReceiver.class.getSimpleName();
    /**
     * Time of the last notice per category in epoch ms; they start at 0, so the first qualifying
     * event passes its cooldown.
     */
    private static long last_power_tip, last_anti_tip, last_cache_tip, last_memory_tip, last_temper_tip, last_storage_tip, last_changer_tip;
    /**
     * 180000 ms is three minutes: a category fires again only when more than this has passed since
     * its last notice.
     */
    private static int cool_time = 180000;

    /**
     * Reuses the static instance if one exists, registers it for the three device broadcasts, then
     * registers the package receiver. Because ACTION_BATTERY_CHANGED is sticky, registering also
     * delivers the current battery state at once.
     */
    public static void register(Context context) {
        if (null == outReceiver) {
            outReceiver = new OutReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        context.registerReceiver(outReceiver, filter);

        AppReceiver.register(context);
    }

    /**
     * Unregisters only if an instance exists and clears the field, so a later register builds a
     * fresh one; the package receiver is unregistered either way behind its own null check.
     */
    public static void unregister(Context context) {
        if (null != outReceiver) {
            context.unregisterReceiver(outReceiver);
            outReceiver = null;
        }

        AppReceiver.unregister(context);
    }

    private static OutReceiver outReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Drops broadcasts lacking a context, intent or action before anything reads them.
        if (context == null || intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String action = intent.getAction();
        Activity activity = ActivityManager.getInstance().getTopActivity();
        // On Android 11 (API 30) and above the receiver returns here, so no device notice is shown
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return;
        }
        // Notices show only while ActivityManager tracks some activity of the app as top; with
        // none, nothing happens.
        if (activity == null) {
            return;
        }

        // Skips when the top screen is NotifyActivity itself, splash, the privacy prompt, or one
        // of the boost, antivirus, battery, CPU, clean or completion screens, or when it is
        // finishing or destroyed.
        if (!(activity instanceof NotifyActivity) &&
                !(activity instanceof SplashActivity) &&
                !(activity instanceof AskPrivacyActivity) &&
                !(activity instanceof PhoneBoostActivity) &&
                !(activity instanceof AntivirusActivity) &&
                !(activity instanceof BatteryActivity) &&
                !(activity instanceof CpuActivity) &&
                !(activity instanceof FourCompleteActivity) &&
                !(activity instanceof CleanCompleteActivity) &&
                !(activity instanceof CleanActivity) &&
                !activity.isDestroyed() &&
                !activity.isFinishing()) {
            switch (action) {
                case Intent.ACTION_POWER_CONNECTED:                     //充电
                    LogUtil.error(TAG, "充电");
                    // Toggles default to true, so each notice stays on until its key is stored as
                    // false; the cooldown then allows it at most once per three minutes.
                    if (!SpHelper.getInstance(context).getBoolean("notify_charging", true)) return;
                    if (System.currentTimeMillis() - last_power_tip <= cool_time) return;
                    last_power_tip = System.currentTimeMillis();
                    Intent intent1 = new Intent(context, NotifyActivity.class);
                    intent1.putExtra("channel", 0);
                    ActivityUtils.startActivity(context, intent1);
                    break;
                case Intent.ACTION_BATTERY_CHANGED:                        //电池监听
                    // Low battery takes priority over overheating: a level of 45 or less returns
                    // in both branches, whether or not the cooldown let a notice through, so the
                    // temperature check is skipped for that broadcast.
                    if (SpHelper.getInstance(context).getBoolean("notify_battery", true)) {//是否开启
                        // Compares the raw level extra with 45 without using the scale extra; a
                        // missing extra reads as 0 and counts as low.
                        int level = intent.getIntExtra("level", 0);
                        if (level <= 45) {
                            if (System.currentTimeMillis() - last_changer_tip <= cool_time)
                                return;
                            last_changer_tip = System.currentTimeMillis();
                            Intent intent2 = new Intent(context, NotifyActivity.class);
                            intent2.putExtra("channel", 1);
                            ActivityUtils.startActivity(context, intent2);
                            return;
                        }
                    }
                    if (SpHelper.getInstance(context).getBoolean("notify_overheating", true)) {//是否开启
                        int temper = intent.getIntExtra("temperature", 0);
                        // The temperature extra is in tenths of a degree Celsius; integer division
                        // means 500 (50.0°C) passes, while 499 becomes 49 and does not.
                        if (temper / 10 >= 50) {
                            if (System.currentTimeMillis() - last_temper_tip <= cool_time)
                                return;
                            last_temper_tip = System.currentTimeMillis();
                            Intent intent2 = new Intent(context, NotifyActivity.class);
                            intent2.putExtra("channel", 4);
                            ActivityUtils.startActivity(context, intent2);
                        }
                    }
                    break;
                case Intent.ACTION_TIME_TICK:
                    // Memory comes first: at a getMemory value of 70 or more this returns whether
                    // or not a notice opened, so storage, cache and antivirus wait for a later
                    // tick.
                    if (SpHelper.getInstance(context).getBoolean("notify_boost", true)) {//是否开启
                        if (CommonUtil.getMemory(context) >= 70) {
                            if (System.currentTimeMillis() - last_memory_tip <= cool_time)
                                return;
                            last_memory_tip = System.currentTimeMillis();
                            Intent intent2 = new Intent(context, NotifyActivity.class);
                            intent2.putExtra("channel", 7);
                            ActivityUtils.startActivity(context, intent2);
                            return;
                        }
                    }

                    if (SpHelper.getInstance(context).getBoolean("notify_lowstorage", true)) {//是否开启
                        // Needs the storage permission, then compares free external space with
                        // 500L*1024*1024 = 524,288,000 bytes; the L keeps the product in long
                        // arithmetic.
                        if (AndPermission.hasPermission(context, AppConstants.STORAGE) && (500L * 1024 * 1024 > CommonUtil.getExternalAvailableSize())) {
                            if (System.currentTimeMillis() - last_storage_tip <= cool_time)
                                return;
                            last_storage_tip = System.currentTimeMillis();
                            Intent intent2 = new Intent(context, NotifyActivity.class);
                            intent2.putExtra("channel", 6);
                            ActivityUtils.startActivity(context, intent2);
                            return;
                        }
                    }

                    if (SpHelper.getInstance(context).getBoolean("notify_cache", true)) {
                        // Cache size arrives through OnSizeListener, so the cache notice and the
                        // antivirus fallback are decided inside the callback, whenever
                        // getCacheSize calls it.
                        CommonUtil.getCacheSize(context, new OnSizeListener() {
                            @Override
                            public void onCallBack(long size) {
                                // 100*1024*1024 = 104,857,600 bytes fits in int. Only a larger
                                // size can open the cache notice, and then no antivirus check
                                // follows, even when the cooldown blocks the notice.
                                if (size > 100 * 1024 * 1024) {
                                    if (System.currentTimeMillis() - last_cache_tip <= cool_time)
                                        return;
                                    last_cache_tip = System.currentTimeMillis();
                                    Intent intent = new Intent(context, NotifyActivity.class);
                                    intent.putExtra("channel", 8);
                                    ActivityUtils.startActivity(context, intent);
                                } else {
                                    checkAntivirus(context);
                                }
                            }
                        });
                    } else {
                        checkAntivirus(context);
                    }
                    break;
            }

        }
    }

    /**
     * Opens the antivirus notice when no scan time is stored and the app was installed over a day
     * ago, or when the stored lastAntTime is at least a day old. It has no cooldown and writes no
     * time itself, so while the condition holds, every call opens the notice again.
     */
    public void checkAntivirus(Context context) {
        if (SpHelper.getInstance(context).getBoolean("notify_antivirus", true)) {//病毒扫描
            long time = SpHelper.getInstance(context).getLong("lastAntTime");
            long current = System.currentTimeMillis();
            long last = CommonUtil.getInstallTime(context);
            // One day is 24*3600*1000 = 86,400,000 ms. With time 0 the install time is used
            // instead, so installed 25 hours ago passes and 23 hours ago does not.
            if ((time == 0 && current - last > 24 * 3600 * 1000) || (time != 0 && (current - time >= 24 * 3600 * 1000))) {//初次安装1天后提示
                Intent intent = new Intent(context, NotifyActivity.class);
                intent.putExtra("channel", 2);
                ActivityUtils.startActivity(context, intent);
            }
        }
    }

    /**
     * Handles package install, update and removal broadcasts; unlike the outer receiver it checks
     * neither the Android version nor the top activity, only its own toggles.
     */
    static class AppReceiver extends BroadcastReceiver {
        public static void register(Context context) {
            if (null == appReceiver) {
                appReceiver = new AppReceiver();
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // never matches them.
            filter.addDataScheme("package");
            context.registerReceiver(appReceiver, filter);
        }

        /**
         * Same single-instance rule as the outer receiver: unregister only what exists, then clear
         * the field.
         */
        public static void unregister(Context context) {
            if (null != appReceiver) {
                context.unregisterReceiver(appReceiver);
                appReceiver = null;
            }
        }

        private static AppReceiver appReceiver;

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_PACKAGE_REMOVED:                     //卸载
                    // An update sends removed and added with EXTRA_REPLACING, then replaced; only
                    // the replaced broadcast gives a notice.
                    if (!SpHelper.getInstance(context).getBoolean("notify_uninstall", true)
                            || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
                        return;
                    LogUtil.error(TAG, "卸载");
                    Intent intent1 = new Intent(context, NotifyActivity.class);
                    intent1.putExtra("channel", 3);
                    ActivityUtils.startActivity(context, intent1);
                    break;
                case Intent.ACTION_PACKAGE_ADDED:
                case Intent.ACTION_PACKAGE_REPLACED:
                    // A fresh install arrives as ADDED without EXTRA_REPLACING and opens the
                    // notice; an update's ADDED is skipped, so only its REPLACED opens one.
                    // Package notices have no cooldown.
                    if (!SpHelper.getInstance(context).getBoolean("notify_install", true)
                            || Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
                        return;
                    LogUtil.error(TAG, "安装");
                    Intent intent2 = new Intent(context, NotifyActivity.class);
                    intent2.putExtra("channel", 5);
                    ActivityUtils.startActivity(context, intent2);
                    break;
            }
        }
    }

}
