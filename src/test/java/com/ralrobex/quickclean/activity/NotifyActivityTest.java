/*
 * Builds NotifyActivity with an int "channel" extra and checks the notice for channel 1 (battery
 * level) and channel 8 (cache size). The battery case supplies the level through a sticky
 * broadcast sent before the screen is built. The cache case writes a file with ScreenFlow.junk and
 * waits for the size, which arrives after the screen is set up.
 */
package com.ralrobex.quickclean.activity;

import static com.ralrobex.quickclean.ScreenFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.ScreenFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {

    /**
     * Passes the channel as an int extra and runs the activity through setup (create, start,
     * resume) before returning it.
     */
    private static NotifyActivity open(int channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotifyActivity.class).putExtra("channel", channel);
        return Robolectric.buildActivity(NotifyActivity.class, intent).setup().get();
    }

    @Test
    public void batteryNoticeShowsLevelAndOptimizeOpensBatterySaver() {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is sticky so the level is still there when the screen reads it during
        // setup; it must therefore be sent before open.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30));
        NotifyActivity activity = open(1);
        assertEquals("30%\nBatterty", text(activity, R.id.tvTitle));
        assertEquals("30 apps are draining battery", text(activity, R.id.tvContent));

        // Optimize opens the battery saver and also finishes the notice.
        activity.findViewById(R.id.tvOptimize).performClick();
        assertEquals(BatteryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cacheNoticeShowsTheCacheSize() throws Exception {
        // 3 MiB in another app's external cache folder, where CommonUtil.getCacheSize looks.
        ScreenFlow.junk("com.example.other", "junk.bin", 3 * 1024 * 1024);

        NotifyActivity activity = open(8);
        // Summed on a pool thread, then posted to the main thread.
        ScreenFlow.until(() -> text(activity, R.id.tvTitle).contains("cache"));
        // 3 * 1024 * 1024 bytes is shown as 3.00MB, so the size is counted in units of 1024 and
        // printed with two decimals.
        assertEquals("3.00MB\ncache", text(activity, R.id.tvTitle));
        assertEquals("3.00MB cache files in storage, click to improve", text(activity, R.id.tvContent));
        assertEquals("Clean now", text(activity, R.id.tvOptimize));
    }
}
