package com.ralrobex.quickclean.activity;

import static com.ralrobex.quickclean.ScreenFlow.launchMain;
import static com.ralrobex.quickclean.ScreenFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.ScreenFlow;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.dialog.QuitDialog;
import com.ralrobex.quickclean.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuitDialogScreenTest {

    /** Q13: back on a feature screen asks; Cancel closes the dialog, Stop opens the main screen. */
    @Test
    public void backOnFeatureAsksCancelStaysStopOpensMain() throws Exception {
        ScreenFlow.freshInstall();
        launchMain(true).findViewById(R.id.llPhoneBoost).performClick();
        // Not yet shown to the user, so its animations wait: back comes while it is still working.
        PhoneBoostActivity boost = Robolectric.buildActivity(PhoneBoostActivity.class, next()).setup().get();

        // The key's release goes to the dialog's window, which now has the focus.
        boost.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof QuitDialog);
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.tvCancel).performClick();
        assertFalse(quit.isShowing());
        assertFalse(boost.isFinishing());

        boost.findViewById(R.id.ivBack).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(quit, again);
        assertTrue(again.isShowing());
        again.findViewById(R.id.tvStop).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(boost.isFinishing());
    }

    /** Back pressed and released on a working screen before the dialog takes the focus only asks. */
    @Test
    public void backKeyOnEachWorkingScreenOnlyAsks() {
        for (Class<? extends Activity> type : List.of(PhoneBoostActivity.class, BatteryActivity.class,
                CpuActivity.class, AntivirusActivity.class, CleanActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Dialog quit = ShadowDialog.getLatestDialog();
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(quit instanceof QuitDialog);
            assertTrue(quit.isShowing());
            assertFalse(type.getSimpleName(), screen.isFinishing());
        }
    }
}
