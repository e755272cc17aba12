/*
 * Opens the home screen, clicks a feature tile and runs the feature screen it starts until that
 * screen opens FourCompleteActivity. Each run checks the channel extra, the app icon shown and
 * that the feature screen finished. The battery and antivirus tests also check side effects: the
 * home screen's battery text and the stored scan time.
 */
package com.ralrobex.quickclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.Screens;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Q8–Q11: each feature screen plays its three pages, shows user-app icons and opens the result screen. */
@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    /**
     * Clicks the home tile, runs the feature screen it opens until that opens the next screen, checks
     * that page 2 showed an app icon and that the next screen is the result screen of the channel.
     */
    private static void runFromHomeTile(Activity main, int tileId, String channel) throws Exception {
        main.findViewById(tileId).performClick();
        // The click only records the start request; the feature activity is then built by hand
        // from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Lottie plays nothing while the window is not visible, so the screen must be shown before
        // its timers run.
        Screens.makeVisible(screen);
        // Returns null if nothing is opened within about five seconds, which makes the next line
        // fail.
        Intent next = Screens.waitForNext(screen);
        assertEquals(FourCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(channel, next.getStringExtra("channle"));
        assertNotNull(screen.findViewById(R.id.ivIcon).getBackground());
        // The feature screen finishes itself when it hands over to the result screen.
        assertTrue(screen.isFinishing());
    }

    private static Activity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void phoneBoostOpensResult() throws Exception {
        runFromHomeTile(home(), R.id.llPhoneBoost, "channel_phoneboost");
    }

    @Test
    public void batterySaverOpensResultAndHidesHomeBatteryText() throws Exception {
        Activity main = home();
        View batteryText = main.findViewById(R.id.tvBattery);
        assertEquals(View.VISIBLE, batteryText.getVisibility());
        runFromHomeTile(main, R.id.flBattery, "channel_battery");
        // Lets the main thread run pending work, so the home screen can hide the battery text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, batteryText.getVisibility());
    }

    @Test
    public void cpuCoolerOpensResult() throws Exception {
        runFromHomeTile(home(), R.id.rlCpu, "channel_cpu");
    }

    @Test
    public void antivirusStoresScanTimeAndOpensResult() throws Exception {
        long before = System.currentTimeMillis();
        runFromHomeTile(home(), R.id.llAntivirus, "channel_antivirus");
        // lastAntTime must be written during this run, so it is not earlier than the time taken
        // before the click.
        assertTrue(SpHelper.getInstance(RuntimeEnvironment.getApplication()).getLong("lastAntTime") >= before);
    }
}
