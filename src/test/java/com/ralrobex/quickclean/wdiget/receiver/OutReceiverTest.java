/*
 * Calls OutReceiver and its nested AppReceiver directly with hand-built intents and identifies
 * each notice by the channel extra of the NotifyActivity it starts. Before and after each test
 * every notice switch is turned on and the antivirus time and the receiver's static cooldown
 * stamps are zeroed; setUp also opens SettingActivity and drains the activities started so far, so
 * shown() sees only the receiver's. receive pins SDK_INT to Q for the call. Each test moves one
 * input across its threshold and expects nothing below it and the notice's channel at it.
 */
package com.ralrobex.quickclean.wdiget.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ralrobex.quickclean.activity.NotifyActivity;
import com.ralrobex.quickclean.main.SettingActivity;
import com.ralrobex.quickclean.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;

/** The notices of OutReceiver and AppReceiver, run as on Android 10 over an app screen on top. */
@RunWith(RobolectricTestRunner.class)
public class OutReceiverTest {
    /**
     * Preference keys of the notice switches; all are set true so a switch turned off in one test
     * cannot silence another's notice.
     */
    private static final String[] SWITCHES = {"notify_charging", "notify_battery", "notify_overheating",
            "notify_boost", "notify_lowstorage", "notify_cache", "notify_antivirus", "notify_install", "notify_uninstall"};
    /**
     * Static fields of OutReceiver holding when each notice last fired; statics outlive a receiver
     * instance, so they are zeroed by reflection.
     */
    private static final String[] COOLDOWNS = {"last_power_tip", "last_anti_tip", "last_cache_tip",
            "last_memory_tip", "last_temper_tip", "last_storage_tip", "last_changer_tip"};

    private Application app;
    private SpHelper sp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sp = SpHelper.getInstance(app);
        // Called here as well as after each test, so a test starts from the same state whatever
        // ran before it.
        resetSwitchesAndCooldowns();
        Robolectric.buildActivity(SettingActivity.class).setup();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop what the app start and the screen opened
        }
    }

    @After
    public void resetSwitchesAndCooldowns() {
        for (String key : SWITCHES) {
            sp.putBoolean(key, true);
        }
        sp.putLong("lastAntTime", 0);
        for (String field : COOLDOWNS) {
            ReflectionHelpers.setStaticField(OutReceiver.class, field, 0L);
        }
    }

    /** Runs the receiver as on Android 10. */
    private void receive(BroadcastReceiver receiver, Intent intent) {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static final, so it is changed by reflection and put back in finally even if
        // onReceive throws, keeping later code on the runner's level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            receiver.onReceive(app, intent);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /** The channel of the notice the receiver opened, or null. */
    private Integer notice(BroadcastReceiver receiver, Intent intent) {
        receive(receiver, intent);
        return shown();
    }

    private Integer shown() {
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // Anything but NotifyActivity fails; -1 is returned if the channel extra is absent.
        assertEquals(NotifyActivity.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra("channel", -1);
    }

    /** The cache size is summed on a pool thread: waits up to 5 s for the notice. */
    private Integer awaitShown() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            Integer channel = shown();
            if (channel != null) {
                return channel;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * A file in another app's external cache folder, where CommonUtil.getCacheSize looks: this
     * app's own cache path split at the package name (Robolectric's ".../external-cache/<pkg>-cache"
     * gives ".../external-cache/<app>/-cache").
     */
    private static File otherAppCacheFile(Context context) {
        String own = context.getExternalCacheDir().getAbsolutePath();
        int at = own.indexOf(context.getPackageName());
        // Only the package segment is replaced: the text before it and after it is kept, so the
        // path must contain the package name.
        File dir = new File(own.substring(0, at) + "com.example.other", own.substring(at + context.getPackageName().length()));
        dir.mkdirs();
        return new File(dir, "junk.bin");
    }

    private static Intent battery(int level, int temperature) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("temperature", temperature);
    }

    @Test
    public void chargingNoticeFollowsItsSwitch() {
        Intent power = new Intent(Intent.ACTION_POWER_CONNECTED);
        sp.putBoolean("notify_charging", false);
        assertNull(notice(new OutReceiver(), power));
        sp.putBoolean("notify_charging", true);
        // Switched on, the charging notice opens on channel 0.
        assertEquals(Integer.valueOf(0), notice(new OutReceiver(), power));
    }

    @Test
    public void sameNoticeWaitsThreeMinutes() {
        Intent power = new Intent(Intent.ACTION_POWER_CONNECTED);
        assertEquals(Integer.valueOf(0), notice(new OutReceiver(), power));
        // The first notice stamped last_power_tip, so the same broadcast right after is held back.
        assertNull(notice(new OutReceiver(), power));
        long last = ReflectionHelpers.getStaticField(OutReceiver.class, "last_power_tip");
        // Moving the stamp back 180001 ms, one more than 3 × 60 000, lets the notice through
        // again.
        ReflectionHelpers.setStaticField(OutReceiver.class, "last_power_tip", last - 180001);
        assertEquals(Integer.valueOf(0), notice(new OutReceiver(), power));
    }

    @Test
    public void lowBatteryAtFortyFivePercent() {
        assertNull(notice(new OutReceiver(), battery(46, 300)));
        // 46 percent is above the threshold; 45 opens channel 1.
        assertEquals(Integer.valueOf(1), notice(new OutReceiver(), battery(45, 300)));
    }

    @Test
    public void overheatingAtFiftyDegrees() {
        assertNull(notice(new OutReceiver(), battery(80, 499)));
        // Temperature comes in tenths of a degree: 499 is 49.9 °C and stays quiet, 500 is 50 °C
        // and opens channel 4.
        assertEquals(Integer.valueOf(4), notice(new OutReceiver(), battery(80, 500)));
    }

    @Test
    public void memoryAtSeventyPercent() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 30 of 100 available means 70 percent used, enough for channel 7.
        memory.totalMem = 100;
        memory.availMem = 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(Integer.valueOf(7), notice(new OutReceiver(), new Intent(Intent.ACTION_TIME_TICK)));
    }

    @Test
    public void lowStorageUnder500MiB() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 499 MiB free in 4 KiB blocks
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 499 * 256, 499 * 256);
        assertEquals(Integer.valueOf(6), notice(new OutReceiver(), new Intent(Intent.ACTION_TIME_TICK)));
    }

    @Test
    public void cacheOver100MiB() throws Exception {
        File junk = otherAppCacheFile(app);
        try (RandomAccessFile file = new RandomAccessFile(junk, "rw")) {
            // 100 MiB plus one byte, just past the threshold, sized without writing data.
            file.setLength(100L * 1024 * 1024 + 1);
        }
        try {
            receive(new OutReceiver(), new Intent(Intent.ACTION_TIME_TICK));
            assertEquals(Integer.valueOf(8), awaitShown());
        } finally {
            // Removed in finally so the large file cannot swell other tests' cache sums.
            junk.delete();
        }
    }

    @Test
    public void antivirusAfter24Hours() {
        sp.putBoolean("notify_cache", false);
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);
        sp.putLong("lastAntTime", System.currentTimeMillis() - 23 * 3600 * 1000L);
        // 23 hours since lastAntTime is too soon; at 24 hours channel 2 opens.
        assertNull(notice(new OutReceiver(), tick));
        sp.putLong("lastAntTime", System.currentTimeMillis() - 24 * 3600 * 1000L);
        assertEquals(Integer.valueOf(2), notice(new OutReceiver(), tick));
    }

    @Test
    public void installAndUninstallNotices() {
        Uri pkg = Uri.parse("package:com.example.other");
        assertEquals(Integer.valueOf(5), notice(new OutReceiver.AppReceiver(), new Intent(Intent.ACTION_PACKAGE_ADDED, pkg)));
        // Install opens channel 5 and removal channel 3.
        assertEquals(Integer.valueOf(3), notice(new OutReceiver.AppReceiver(), new Intent(Intent.ACTION_PACKAGE_REMOVED, pkg)));
        // an update sends removed and added while replacing, then replaced: one install notice
        for (String action : new String[]{Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED}) {
            receive(new OutReceiver.AppReceiver(), new Intent(action, pkg).putExtra(Intent.EXTRA_REPLACING, true));
        }
        assertEquals(Integer.valueOf(5), shown());
        // The queue is then empty: the three broadcasts together opened a single notice.
        assertNull(shown());
    }
}
