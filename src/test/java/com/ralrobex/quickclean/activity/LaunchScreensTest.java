/*
 * Drives the launch path through StartActivity, AskPrivacyActivity and SplashActivity. The
 * ScreenFlow helpers are used as follows: open builds a screen from an intent, next removes and
 * returns the intent the app last started, until polls a condition, and app returns the
 * application. ScreenFlow.freshInstall runs before each test, so the first StartActivity in a test
 * is treated as a first launch. The tests check which screen opens next, the stored "isAppFirst"
 * and "isHighWorth" flags, and whether KeepService was started.
 */
package com.ralrobex.quickclean.activity;

import static com.ralrobex.quickclean.ScreenFlow.app;
import static com.ralrobex.quickclean.ScreenFlow.next;
import static com.ralrobex.quickclean.ScreenFlow.open;
import static com.ralrobex.quickclean.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.ScreenFlow;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.SpHelper;
import com.ralrobex.quickclean.wdiget.services.KeepService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    @Before
    public void setUp() {
        ScreenFlow.freshInstall();
    }

    /**
     * Calls getClassName on the intent's component, so an intent without a component would throw;
     * keepServiceStarted checks for null before calling it.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Searches every service started on the application so far, not just the latest, so the order
     * of starts does not matter.
     */
    private static boolean keepServiceStarted() {
        return shadowOf(app()).getAllStartedServices().stream().anyMatch(service ->
                service.getComponent() != null && KeepService.class.getName().equals(started(service)));
    }

    /** Q1: the first launch asks for consent, later launches go to the splash; the keep service runs. */
    @Test
    public void firstLaunchAsksConsentLaterLaunchesShowSplash() throws Exception {
        // On a first launch, StartActivity starts the consent screen and finishes itself.
        StartActivity first = open(new Intent(app(), StartActivity.class));
        assertEquals(AskPrivacyActivity.class.getName(), started(next()));
        assertTrue(first.isFinishing());
        // Polls until isHighWorth reads true, so the keep-service check below runs only after that
        // flag is stored.
        until(() -> SpHelper.getInstance(app()).getBoolean("isHighWorth", false));
        assertTrue(keepServiceStarted());

        // This second launch in the same test reads the state stored by the first launch, so
        // StartActivity goes straight to the splash.
        open(new Intent(app(), StartActivity.class));
        assertEquals(SplashActivity.class.getName(), started(next()));
    }

    /** Q2: the hint follows the box; Start works only with the box checked; the policy link opens a browser. */
    @Test
    public void consentNeedsTheBoxThenStartsSplash() throws Exception {
        // Reaches the consent screen the way a first launch does, through StartActivity and the
        // intent it started.
        open(new Intent(app(), StartActivity.class));
        AskPrivacyActivity consent = open(next());
        View hint = consent.findViewById(R.id.tvContinue);
        CheckBox box = consent.findViewById(R.id.cbPrivacy);
        assertEquals(View.VISIBLE, hint.getVisibility());

        // With the box unchecked, Start opens nothing and the screen stays open.
        consent.findViewById(R.id.tvStart).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(consent.isFinishing());

        // Three clicks: checking hides the hint, unchecking shows it again, and the third click
        // leaves the box checked for Start below.
        box.performClick();
        assertEquals(View.GONE, hint.getVisibility());
        box.performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());
        box.performClick();

        // The browser intent is removed here so it cannot be read later as the splash intent.
        consent.findViewById(R.id.tvPrivacy).performClick();
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http", browser.getData().getScheme());

        // Clears the services started during setup, so keepServiceStarted below proves that Start
        // itself started KeepService.
        shadowOf(app()).clearStartedServices();
        consent.findViewById(R.id.tvStart).performClick();
        assertEquals(SplashActivity.class.getName(), started(next()));
        assertTrue(consent.isFinishing());
        // The default of true means this passes only if false was actually stored.
        assertFalse(SpHelper.getInstance(app()).getBoolean("isAppFirst", true));
        assertTrue(SpHelper.getInstance(app()).getBoolean("isHighWorth", false));
        assertTrue(keepServiceStarted());
    }

    /** Q3: the splash bar fills, then the main screen opens and the splash closes. */
    @Test
    public void splashFillsThenOpensMain() throws Exception {
        // By the time the main screen has been started, the bar has reached 99 and the splash is
        // finishing.
        SplashActivity splash = open(new Intent(app(), SplashActivity.class));
        ProgressBar bar = splash.findViewById(R.id.mProgressBar);
        assertEquals(MainActivity.class.getName(), started(next()));
        assertEquals(99, bar.getProgress());
        assertTrue(splash.isFinishing());
    }
}
