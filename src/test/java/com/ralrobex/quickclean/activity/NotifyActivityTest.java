package com.ralrobex.quickclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.ralrobex.quickclean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {

    private static NotifyActivity open(int channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class).putExtra("channel", channel);
        return Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();
    }

    private static String text(NotifyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void batteryNoticeShowsLevelAndOptimizeOpensBatterySaver() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30));
        NotifyActivity activity = open(1);
        assertEquals("30%\nBatterty", text(activity, R.id.tvTitle));
        assertEquals("30 apps are draining battery", text(activity, R.id.tvContent));

        activity.findViewById(R.id.tvOptimize).performClick();
        assertEquals(BatteryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cacheNoticeShowsTheCacheSize() throws Exception {
        // 3 MiB in another app's external cache folder, where CommonUtil.getCacheSize looks
        // (Robolectric's ".../external-cache/<pkg>-cache" gives ".../external-cache/<app>/-cache").
        Application app = RuntimeEnvironment.getApplication();
        String own = app.getExternalCacheDir().getAbsolutePath();
        int at = own.indexOf(app.getPackageName());
        File dir = new File(own.substring(0, at) + "com.example.other", own.substring(at + app.getPackageName().length()));
        dir.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "junk.bin"), "rw")) {
            file.setLength(3 * 1024 * 1024);
        }

        NotifyActivity activity = open(8);
        // Summed on a pool thread, then posted to the main thread.
        for (int i = 0; i < 250 && !text(activity, R.id.tvTitle).contains("cache"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("3.00MB\ncache", text(activity, R.id.tvTitle));
        assertEquals("3.00MB cache files in storage, click to improve", text(activity, R.id.tvContent));
        assertEquals("Clean now", text(activity, R.id.tvOptimize));
    }
}
