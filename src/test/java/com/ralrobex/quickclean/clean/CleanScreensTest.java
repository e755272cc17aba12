/*
 * Covers the junk clean flow from the main screen's Clean tile through CleanActivity to
 * CleanCompleteActivity, then the result screen on its own. The first test sets up a junk file, a
 * RAM total and a storage size, waits for the scan to end, cleans, and checks the percentages
 * passed in the "memory", "storage" and "operating" extras. The second test passes those extras
 * directly and checks that they appear after the opening animation. freshInstall runs before each
 * test.
 */
package com.ralrobex.quickclean.clean;

import static com.ralrobex.quickclean.ScreenFlow.text;
import static com.ralrobex.quickclean.ScreenFlow.app;
import static com.ralrobex.quickclean.ScreenFlow.launchMain;
import static com.ralrobex.quickclean.ScreenFlow.next;
import static com.ralrobex.quickclean.ScreenFlow.open;
import static com.ralrobex.quickclean.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.ScreenFlow;
import com.ralrobex.quickclean.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CleanScreensTest {

    @Before
    public void setUp() {
        ScreenFlow.freshInstall();
    }

    /** Q6: five items scanned with progress; Clean up removes the rows and opens the result with three percentages. */
    @Test
    public void scanThenCleanOpensCompleteWithPercentages() throws Exception {
        // The file is kept so the test can check later that cleaning deleted it.
        File junk = ScreenFlow.junk("com.example.junk", "junk.tmp", 4096);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Only the total is set; the memory percentage range checked below is measured against
        // these 100 MiB.
        memory.totalMem = 100L << 20;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Registers enough blocks for external storage to total 1 GiB, with no free or available
        // blocks; the storage percentage is measured against this size.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), (1 << 30) / ShadowStatFs.BLOCK_SIZE, 0, 0);
        launchMain(true).findViewById(R.id.Clean).performClick();
        CleanActivity clean = open(next());
        ProgressBar bar = clean.findViewById(R.id.mProgressBar);
        RecyclerView rows = clean.findViewById(R.id.mRecyclerView);
        View cleanUp = clean.findViewById(R.id.llCleanUp);
        // All five rows exist as soon as the screen is built, before the scan progresses.
        assertEquals(5, rows.getAdapter().getItemCount());

        // Checked mid-scan: once progress reaches 40, Clean up is still disabled; it is enabled
        // only when the scan ends.
        until(() -> bar.getProgress() >= 40);
        assertFalse(cleanUp.isEnabled());
        until(cleanUp::isEnabled);
        // When the scan ends, the bar is hidden and the tip is shown in its place.
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, clean.findViewById(R.id.ivTips).getVisibility());
        assertEquals("MB", text(clean, R.id.tvUnit));

        cleanUp.performClick();
        // Clean up disables itself as soon as it is clicked, so a second click cannot start a
        // second clean.
        assertFalse(cleanUp.isEnabled());
        Intent complete = next();
        assertEquals(CleanCompleteActivity.class.getName(), complete.getComponent().getClassName());
        // The memory item takes 2 to 37 % of the 100 MiB of RAM; all junk is at most 4 % of 1 GiB of storage.
        int memoryPercent = complete.getIntExtra("memory", -1);
        int storagePercent = complete.getIntExtra("storage", -1);
        int speedPercent = complete.getIntExtra("operating", -1);
        assertTrue(memoryPercent >= 1 && memoryPercent <= 37);
        assertTrue(storagePercent >= 0 && storagePercent <= 4);
        assertTrue(speedPercent >= 3 && speedPercent <= 17);
        // Cleaning empties the list, deletes the junk file and closes the scan screen.
        assertEquals(0, rows.getAdapter().getItemCount());
        assertFalse(junk.exists());
        assertTrue(clean.isFinishing());
    }

    /** Q7: the animation plays, then the second page shows the three percentages and the ad space. */
    @Test
    public void completeShowsPercentagesAfterAnimation() throws Exception {
        // These are the same extra keys that CleanActivity passes to the result screen.
        Intent intent = new Intent(app(), CleanCompleteActivity.class)
                .putExtra("memory", 9).putExtra("storage", 4).putExtra("operating", 17);
        CleanCompleteActivity complete = Robolectric.buildActivity(CleanCompleteActivity.class, intent).setup().get();
        View page2 = complete.findViewById(R.id.llPage2);
        // Page 2 stays hidden until the page-1 animation has played.
        assertEquals(View.GONE, page2.getVisibility());

        // The animation waits for a visible window, so without this step page 2 would never
        // appear.
        Screens.makeVisible(complete);
        until(() -> page2.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, complete.findViewById(R.id.flPage1).getVisibility());
        assertEquals("9%", text(complete, R.id.tvMemory));
        assertEquals("17%", text(complete, R.id.tvSpeed));
        assertEquals("4%", text(complete, R.id.tvSpace));
        // Once page 2 is shown, the ad space holds exactly one child view.
        assertEquals(1, ((ViewGroup) complete.findViewById(R.id.adspace)).getChildCount());
    }
}
