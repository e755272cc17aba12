/*
 * Runs the auto scan the way the app opens it and checks which result screen follows:
 * CompleteYesActivity when storage permission is granted, CompleteNoActivity otherwise.
 * autoScanResult opens the scan through AutoScanActivity.open, makes it visible so its animations
 * run, and waits for the intent it starts. click then builds the result screen from that intent,
 * presses one view and returns the screen that press opens.
 */
package com.ralrobex.quickclean.autoscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.Screens;
import com.ralrobex.quickclean.activity.PhoneBoostActivity;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.constants.AppConstants;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.ByteUnitFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Q16: auto scan, then the result screen that storage permission decides, and its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class AutoScanActivityTest {

    /** Opens the auto scan as the app does, runs its animations and returns the intent of the screen it opens next. */
    private static Intent autoScanResult() throws InterruptedException {
        // A plain activity only serves as the caller of open, so the scan intent can be taken from
        // its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScanActivity.open(from);
        Activity scan = Robolectric.buildActivity(AutoScanActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The scan's animations wait for a visible window; without this step, waitForNext would
        // see no started screen.
        Screens.makeVisible(scan);
        return Screens.waitForNext(scan);
    }

    /** Builds the screen of the intent, clicks the view and returns the class name of the screen it opens. */
    private static String click(Intent intent, Class<? extends Activity> type, int viewId) {
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        screen.findViewById(viewId).performClick();
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withStoragePermissionShowsJunkSizeToCleanUp() throws Exception {
        // Granted before the scan starts, so the scan ends on the yes screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.STORAGE);
        Intent yes = autoScanResult();
        assertEquals(CompleteYesActivity.class.getName(), yes.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(CompleteYesActivity.class, yes).setup().get();
        // Formats the totalSize extra the same way the screen should, giving the number in size[0]
        // and the unit in size[1]; -1 would mean the extra is absent.
        String[] size = ByteUnitFormat.format(yes.getLongExtra("totalSize", -1));
        assertEquals(size[0], ((TextView) screen.findViewById(R.id.tvNum)).getText().toString());
        assertEquals(size[1], ((TextView) screen.findViewById(R.id.tvUnit)).getText().toString());
        // click builds a new screen for each button, so the clean-up click cannot affect the skip
        // check.
        assertEquals(CleanActivity.class.getName(), click(yes, CompleteYesActivity.class, R.id.llCleanUp));
        assertEquals(MainActivity.class.getName(), click(yes, CompleteYesActivity.class, R.id.tvSkip));
    }

    @Test
    public void withoutStoragePermissionShowsRamUseToBoost() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With 4 GiB total and 1 GiB available, used memory is (4 - 1) / 4 = 75 %, the text
        // expected in tvProgress.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        Context app = RuntimeEnvironment.getApplication();
        // The shadow ActivityManager hands this memory info to any screen that asks for it during
        // the scan.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Intent no = autoScanResult();
        assertEquals(CompleteNoActivity.class.getName(), no.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(CompleteNoActivity.class, no).setup().get();
        assertEquals("75%", ((TextView) screen.findViewById(R.id.tvProgress)).getText().toString());
        assertEquals(PhoneBoostActivity.class.getName(), click(no, CompleteNoActivity.class, R.id.tvBoost));
        assertEquals(MainActivity.class.getName(), click(no, CompleteNoActivity.class, R.id.tvSkip));
    }
}
