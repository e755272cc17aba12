/*
 * Shows a one-screen prompt whose icon, texts and target screen are chosen by the integer channel
 * extra, which defaults to 0. Channels 0 and 1 register a BatteryReceiver and channel 4 a
 * TemperatureReceiver, both for battery-changed broadcasts that rewrite the title live, while
 * channel 8 fills its texts from an asynchronous cache size callback. The optimize button starts
 * the chosen target if one was set, and both buttons finish the screen, which also closes itself
 * in onPause. onDestroy unregisters whichever receiver was registered. Two static helpers read and
 * change activity window state through reflection.
 */
package com.ralrobex.quickclean.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.databinding.ActivityNotifyBinding;
import com.ralrobex.quickclean.listener.OnSizeListener;
import com.ralrobex.quickclean.utils.ByteUnitFormat;
import com.ralrobex.quickclean.utils.CommonUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotifyActivity extends BaseActivity {

    private static final String TAG = "NotifyActivity";

    private ActivityNotifyBinding mBinding;

    /**
     * Set once in initView and read later by both receivers to decide which title format to write.
     */
    private int channel;
    /**
     * Target for the optimize button; stays null for a channel value with no case, so that button
     * then only closes the prompt.
     */
    private Intent intent;
    /**
     * Non-null only after registration in initView; onDestroy uses that to unregister just the
     * receiver that was registered.
     */
    private BatteryReceiver batteryReceiver;
    private TemperatureReceiver temperatureReceiver;
    /**
     * Main-looper handler used to move the cache size result onto the UI thread before the views
     * are set.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected View getLayout() {
        mBinding = ActivityNotifyBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        channel = getIntent().getIntExtra("channel", 0);
        // Case 4 appears after case 8 but is matched by value like the others; a value with no
        // case sets nothing and leaves the layout defaults.
        switch (channel) {
            case 0:
                intent = new Intent(this, PhoneBoostActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.notify_battery1);
                mBinding.tvContent.setText(Html.fromHtml("<font color='#FF3A5B'>30 apps</font> are slowing down charging speed"));
                mBinding.tvOptimize.setText("Boost Now");
                batteryReceiver = new BatteryReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
                // battery state right after registration and the title fills without waiting for a
                // change.
                registerReceiver(batteryReceiver, intentFilter);
                break;
            case 1:
                intent = new Intent(this, BatteryActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.notify_battery2);
                mBinding.tvContent.setText(Html.fromHtml("<font color='#FF3A5B'>30 apps</font> are draining battery"));
                mBinding.tvOptimize.setText("Optimize now");
                batteryReceiver = new BatteryReceiver();
                IntentFilter intentFilter2 = new IntentFilter();
                intentFilter2.addAction(Intent.ACTION_BATTERY_CHANGED);
                registerReceiver(batteryReceiver, intentFilter2);
                break;
            case 2:
                intent = new Intent(this, AntivirusActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.custom_notify_antivirus);
                mBinding.tvTitle.setText("Renew\nvirus DB");
                mBinding.tvContent.setText(Html.fromHtml("<font color='#FF3A5B'>24 hours</font> without antivirus"));
                mBinding.tvOptimize.setText("Antivirus and Renew");
                break;
            case 3:
                intent = new Intent(this, CleanActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.notify_cleanup);
                mBinding.tvTitle.setText("Uninstalled\nsuccessfully");
                // getAppSize draws a new figure on each call, so cases 3 and 5 show a different
                // size each time the prompt opens.
                mBinding.tvContent.setText(Html.fromHtml("<font color='#FF3A5B'>"+ getAppSize() +"</font> residual files found, click clean to free up spase"));
                mBinding.tvOptimize.setText("Clean now");
                break;
            case 5:
                intent = new Intent(this, CleanActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.notify_cleanup);
                mBinding.tvTitle.setText("installed\nsuccessfully");
                mBinding.tvContent.setText(Html.fromHtml("<font color='#FF3A5B'>"+ getAppSize() +"</font> residual files found, click clean to free up spase"));
                mBinding.tvOptimize.setText("Clean now");
                break;
            case 6:
                intent = new Intent(this, CleanActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.notify_storage);
                mBinding.tvTitle.setText("450MB\nStorage");
                mBinding.tvContent.setText(Html.fromHtml("<font color='#FF3A5B'>0GB</font> Junk files in storage, click to improve"));
                mBinding.tvOptimize.setText("Clean now");
                break;
            case 7:
                intent = new Intent(this, PhoneBoostActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.notify_boost);
                // The title is the value from CommonUtil.getMemory followed by a percent sign.
                mBinding.tvTitle.setText(CommonUtil.getMemory(this) + "%\nRAM");
                mBinding.tvContent.setText(Html.fromHtml("RAM is occupied too much, click to improve"));
                mBinding.tvOptimize.setText("Boost now");
                break;
            case 8:
                intent = new Intent(this, CleanActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.notify_cache);

                // The title keeps its layout default until the callback arrives; posting through
                // mHandler updates the views on the main thread whichever thread reports the size.
                CommonUtil.getCacheSize(this, new OnSizeListener() {
                    @Override
                    public void onCallBack(final long totalSize) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // ByteUnitFormat returns the number and unit as two strings,
                                // joined here without a space.
                                String[] value = ByteUnitFormat.format(totalSize);
                                mBinding.tvTitle.setText(value[0] + value[1] + "\ncache");
                                mBinding.tvContent.setText(Html.fromHtml("<font color='#FF3A5B'>"+ value[0] + value[1] +"</font> cache files in storage, click to improve"));
                            }
                        });
                    }
                });
                mBinding.tvOptimize.setText("Clean now");
                break;
            case 4:
                intent = new Intent(this, CpuActivity.class);
                mBinding.ivIcon.setImageResource(R.drawable.notify_cpu);

                // GET_UNINSTALLED_PACKAGES also lists apps uninstalled with their data kept, so
                // they count here too.
                double num = getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES).size();

                // The bounds are 25% and 67% of that count, truncated: with 120 apps, minNum is 30
                // and maxNum is 80, since 0.67 × 120 = 80.4.
                int minNum = (int)(0.25 *num);
                int maxNum = (int)(0.67 *num);

                int random = CommonUtil.getRandomNum(maxNum, minNum);

                mBinding.tvContent.setText(Html.fromHtml("<font color='#FF3A5B'>"+ random +"</font> useless tasks on CPU, click to improve"));
                mBinding.tvOptimize.setText("Boost Now");
                temperatureReceiver = new TemperatureReceiver();
                IntentFilter temperatureIntentFilter = new IntentFilter();
                temperatureIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // Same sticky battery broadcast as in cases 0 and 1, read here for its temperature
                // extra.
                registerReceiver(temperatureReceiver, temperatureIntentFilter);
                break;
        }

        mBinding.tvlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.tvOptimize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check covers channels with no case; finish runs either way.
                if (intent != null) {
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // Finishing on pause closes the prompt as soon as anything else comes to the front, rather
        // than leaving it paused behind.
        super.onPause();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the receiver that the chosen channel registered is non-null here, so only that one
        // is unregistered.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        if (temperatureReceiver != null) {
            unregisterReceiver(temperatureReceiver);
            temperatureReceiver = null;
        }
    }

    /**
     * Reads the framework's internal Window styleable array through reflection, obtains those
     * attributes from this activity's theme and passes them to ActivityInfo's static
     * isTranslucentOrFloating method. Any failure, such as a missing field or method, is printed
     * and leaves the result false.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sets screenOrientation to SCREEN_ORIENTATION_UNSPECIFIED in the activity's internal
     * mActivityInfo field through reflection; returns true when the write succeeds, and false,
     * after printing the exception, when the field cannot be read or set.
     */
    public static boolean fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Rewrites the CPU title from each battery-changed broadcast; it is created only in case 4,
     * and it keeps the last value in temperature.
     */
    class TemperatureReceiver extends BroadcastReceiver {

        private int temperature;

        @Override
        public void onReceive(Context context, Intent intent) {
            // battery temperature is reported in tenths of a degree
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            // The value above uses integer division, so a reported 365 becomes 36 and a missing
            // extra gives 0; only channel 4 shows it.
            if (channel == 4) {
                mBinding.tvTitle.setText(temperature + "℃\nCPU");
            }
        }
    }

    /**
     * Writes the battery level into the title for channels 0 and 1; for any other channel the
     * level is stored but nothing is shown.
     */
    class BatteryReceiver extends BroadcastReceiver {

        private int battery = 0;

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // The raw EXTRA_LEVEL value is shown with a percent sign, and a missing extra
                // reads as 0.
                battery = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                switch (channel) {
                    case 0:
                        mBinding.tvTitle.setText(battery + "%\nCharging...");
                        break;
                    case 1:
                        mBinding.tvTitle.setText(battery + "%\nBatterty");
                        break;
                }
            }

        }
    }

    /**
     * Draws a byte count from getRandomNum with the arguments 2,097,152 (2048 KiB) and 102,400
     * (100 KiB) and formats it through ByteUnitFormat as number plus unit.
     */
    public String getAppSize() {
        int totalBytes = CommonUtil.getRandomNum(2048 * 1024, 100 * 1024);
        String[] sizeValue = ByteUnitFormat.format(totalBytes);
        return sizeValue[0] + sizeValue[1];
    }

    /**
     * Left empty, so a call to onBackPressed does nothing here; the prompt closes through its two
     * buttons or by losing the foreground in onPause.
     */
    @Override
    public void onBackPressed() {

    }
}
