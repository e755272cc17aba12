/*
 * Checks the result screen FourCompleteActivity shows for each of four channels. For each channel
 * index c, the test calls FourCompleteActivity.open, builds the screen from the intent that call
 * started, then checks the title, which cards are shown, where each other card's button leads, and
 * that back returns to the main screen.
 */
package com.ralrobex.quickclean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Q12: the result screen of each channel. */
@RunWith(RobolectricTestRunner.class)
public class FourCompleteActivityTest {
    /**
     * The five arrays are parallel and must keep the same order: index c ties a channel key to its
     * title, its card, its button and the activity that button starts.
     */
    private static final String[] CHANNELS = {"channel_phoneboost", "channel_battery", "channel_cpu", "channel_antivirus"};
    private static final String[] TITLES = {"Phone Boost", "Battery Saver", "CPU Cooler", "Antivirus"};
    private static final int[] CARDS = {R.id.rlPhoneboost, R.id.rlBattery, R.id.rlCpu, R.id.rlAntivirus};
    private static final int[] BUTTONS = {R.id.tvPhoneboostOptomize, R.id.tvBatteryOptomize, R.id.tvCpuOptomize, R.id.tvAntivirusScan};
    private static final Class<?>[] FEATURES = {PhoneBoostActivity.class, BatteryActivity.class, CpuActivity.class, AntivirusActivity.class};

    @Test
    public void eachChannelHidesItsOwnCardOffersTheOthersAndGoesBackToMain() {
        // A plain activity is used only as the caller of open, so the intent open starts can be
        // read back from its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (int c = 0; c < CHANNELS.length; c++) {
            FourCompleteActivity.open(from, CHANNELS[c]);
            // getNextStartedActivity removes the intent it returns, so each loop pass reads only
            // the intent from this channel's open call.
            Activity screen = Robolectric.buildActivity(FourCompleteActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            assertEquals(TITLES[c], ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
            for (int card = 0; card < CARDS.length; card++) {
                // For c = 1 (battery), only rlBattery is GONE and the other three cards stay
                // VISIBLE.
                assertEquals(card == c ? View.GONE : View.VISIBLE, screen.findViewById(CARDS[card]).getVisibility());
                if (card != c) {
                    // Only the other cards' buttons are clicked, since the screen's own card is
                    // hidden; each click's intent is removed by the next line before the next
                    // click.
                    screen.findViewById(BUTTONS[card]).performClick();
                    assertEquals(FEATURES[card].getName(),
                            shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
                }
            }
            // Only the down event is sent; it alone is enough to open the main screen and finish
            // this one.
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
