/*
 * Checks that after AutoScanActivity's interstitial step, the scan moves on to CompleteNoActivity
 * and finishes.
 */
package com.ralrobex.quickclean.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralrobex.quickclean.autoscan.AutoScanActivity;
import com.ralrobex.quickclean.autoscan.CompleteNoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAgentTest {

    @Test
    public void autoScanGoesOnAfterTheInterstitial() {
        AutoScanActivity activity = Robolectric.buildActivity(AutoScanActivity.class).setup().get();
        activity.showInsertAd();
        // Idling the main looper runs any work that showInsertAd posted, so the started intent
        // exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CompleteNoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
