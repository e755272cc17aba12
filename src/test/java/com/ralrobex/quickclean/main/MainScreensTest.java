/*
 * Tests the main screen: its two tabs, recreation, the home battery and scan display, the five
 * feature tiles, the refused-permission path, and the Mine page with About, Settings and the
 * notification switches. launchMain's argument chooses whether storage permission is granted, and
 * freshInstall runs before each test. The icon and color helpers compare drawables by resource id
 * and text colours by their resolved int values.
 */
package com.ralrobex.quickclean.main;

import static com.ralrobex.quickclean.ScreenFlow.text;
import static com.ralrobex.quickclean.ScreenFlow.app;
import static com.ralrobex.quickclean.ScreenFlow.launchMain;
import static com.ralrobex.quickclean.ScreenFlow.next;
import static com.ralrobex.quickclean.ScreenFlow.open;
import static com.ralrobex.quickclean.ScreenFlow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.ScreenFlow;
import com.ralrobex.quickclean.activity.AntivirusActivity;
import com.ralrobex.quickclean.activity.BatteryActivity;
import com.ralrobex.quickclean.activity.CpuActivity;
import com.ralrobex.quickclean.activity.PhoneBoostActivity;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.utils.SpHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Before
    public void setUp() {
        ScreenFlow.freshInstall();
    }

    /**
     * Reads, through the drawable's shadow, the resource id the image was created from, so icons
     * can be compared with R.drawable ids.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Resolves a colour resource to the same int that getCurrentTextColor returns.
     */
    private static int color(int id) {
        return app().getColor(id);
    }

    /** Q4: Home and Mine switch the page; icons and text colours follow. */
    @Test
    public void tabsSwitchPagesIconsAndColours() throws Exception {
        // Started with storage granted, the screen opens on the Home page.
        MainActivity main = launchMain(true);
        View home = main.findViewById(R.id.llPhoneBoost);
        assertTrue(home.isShown());
        assertEquals(R.drawable.home_selected, icon(main, R.id.iv_home));

        main.findViewById(R.id.ll_mine).performClick();
        // The Mine page's views may not exist right after the click; the null check stops the
        // condition from throwing while the page is being added.
        until(() -> main.findViewById(R.id.rlAbout) != null && main.findViewById(R.id.rlAbout).isShown());
        assertFalse(home.isShown());
        assertEquals(R.drawable.mine_selected, icon(main, R.id.iv_mine));
        assertEquals(R.drawable.home_normal, icon(main, R.id.iv_home));
        // The selected tab's text uses color_3497fd and the other tab's text uses color_78849e.
        assertEquals(color(R.color.color_3497fd), ((TextView) main.findViewById(R.id.tv_Mine)).getCurrentTextColor());
        assertEquals(color(R.color.color_78849e), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());

        main.findViewById(R.id.ll_home).performClick();
        // The same home view object is shown again, so Home's views stay attached while Mine is
        // showing.
        until(home::isShown);
        assertFalse(main.findViewById(R.id.rlAbout).isShown());
        assertEquals(R.drawable.home_selected, icon(main, R.id.iv_home));
        assertEquals(R.drawable.mine_normal, icon(main, R.id.iv_mine));
        assertEquals(color(R.color.color_3497fd), ((TextView) main.findViewById(R.id.tv_home)).getCurrentTextColor());
    }

    /** Q4: recreated on either tab (a rotation, say), the main screen shows Home alone and Mine still switches. */
    @Test
    public void recreatedMainShowsOneTabAtATime() throws Exception {
        // Both storage permissions are granted so that setup does not start the permission request
        // flow.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first recreation happens while the Home tab is selected.
        MainActivity onHome = controller.recreate().get();
        onHome.findViewById(R.id.ll_mine).performClick();
        until(() -> onHome.findViewById(R.id.rlAbout) != null && onHome.findViewById(R.id.rlAbout).isShown());
        assertFalse(onHome.findViewById(R.id.llPhoneBoost).isShown());

        // The second recreation happens while Mine is selected; the new instance still shows Home
        // alone.
        MainActivity onMine = controller.recreate().get();
        until(() -> onMine.findViewById(R.id.llPhoneBoost).isShown());
        assertFalse(onMine.findViewById(R.id.rlAbout).isShown());
    }

    /** Q5: battery texts from the battery broadcast, the scan total with its animation, the five tiles. */
    @Test
    public void homeShowsBatteryJunkFoundAndOpensFeatures() throws Exception {
        // Level 57 out of 100 gives "57%"; the temperature is in tenths of a degree, so 365 is
        // 36.5, which the screen shows as 36℃.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 57).putExtra("scale", 100).putExtra("temperature", 365));
        ScreenFlow.junk("com.example.junk", "junk.tmp", 4096);
        MainActivity main = launchMain(true);
        assertEquals("57%", text(main, R.id.tvBattery));
        assertEquals("36℃", text(main, R.id.tvCpu));

        LottieAnimationView clean = main.findViewById(R.id.Clean);
        // The status text and the tile's animation are set separately, so the test waits for both.
        until(() -> "Junk found".equals(text(main, R.id.tvStatus)) && clean.getComposition() != null);
        // Two decimals and a KB unit: the 4096-byte file plus any other junk found is shown in
        // kilobytes.
        assertTrue(text(main, R.id.tvNumUnit).matches("\\d+\\.\\d\\dKB"));
        // Lottie caches compositions by asset name, so the same instance means the tile switched
        // to main_g_2s.json after the scan.
        assertSame(LottieCompositionFactory.fromAssetSync(app(), "main_g_2s.json").getValue(), clean.getComposition());

        // Parallel arrays: tile i opens features[i]; next() removes each intent so every click is
        // checked on its own.
        int[] tiles = {R.id.llPhoneBoost, R.id.flBattery, R.id.rlCpu, R.id.llAntivirus, R.id.Clean};
        Class<?>[] features = {PhoneBoostActivity.class, BatteryActivity.class, CpuActivity.class,
                AntivirusActivity.class, CleanActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(features[i].getName(), next().getComponent().getClassName());
        }
    }

    /** Q5: without storage permission home asks; a refusal shows the dialog that leads to the app's settings. */
    @Test
    public void refusedStorageShowsSettingsDialog() throws Exception {
        // Without storage permission, the home page starts the permission request flow as it
        // opens.
        MainActivity main = launchMain(false);
        // AndPermission's own activity opens twice: once to check for a rationale, once to ask.
        open(next());
        Activity ask = open(next());
        // The third started intent is the system permission request that the second activity sent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        // Passes the result directly, with both permissions denied, which is what triggers the
        // settings dialog.
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.permission_title_failed), shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens this package's details page in the system settings.
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
        // The status stays on scanning, since no scan ran without the permission.
        assertEquals(app().getString(R.string.scanning), text(main, R.id.tvStatus));
    }

    /** Q14: Mine shows the last scan's size; About shows the version and the policy link; Settings leads on. */
    @Test
    public void mineShowsLastScanAboutAndSettings() throws Exception {
        ScreenFlow.junk("com.example.junk", "junk.tmp", 4096);
        MainActivity main = launchMain(true);
        // Waits for the scan to finish, so the Mine page has a last scan size to show.
        until(() -> "Junk found".equals(text(main, R.id.tvStatus)));
        main.findViewById(R.id.ll_mine).performClick();
        // tvUnit exists only once the Mine page has been added.
        until(() -> main.findViewById(R.id.tvUnit) != null);
        assertTrue(text(main, R.id.tvNumUnit).endsWith("KB"));
        // Mine splits the home size text into a number and a unit, which together equal the home
        // text.
        assertEquals(text(main, R.id.tvNumUnit), text(main, R.id.tvNum) + text(main, R.id.tvUnit));

        main.findViewById(R.id.rlAbout).performClick();
        AboutActivity about = open(next());
        assertEquals("版本号V1.106", text(about, R.id.tvCode));
        about.findViewById(R.id.tvPrivacy).performClick();
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        // The back arrow finishes About.
        about.findViewById(R.id.ivBack).performClick();
        assertTrue(about.isFinishing());

        main.findViewById(R.id.rlSet).performClick();
        SettingActivity settings = open(next());
        settings.findViewById(R.id.ivNotifySet).performClick();
        assertEquals(NotifySettingActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Q15: each of the nine switches is stored under its notify_ key, its icon follows, and it reads back. */
    @Test
    public void notificationSwitchesAreStoredAndReadBack() throws Exception {
        // Parallel arrays: switch i is stored under keys[i].
        int[] switches = {R.id.ivCharging, R.id.ivAppUnInstall, R.id.ivAppInstall, R.id.ivBoost, R.id.ivBattery,
                R.id.ivOverheating, R.id.ivLowStorage, R.id.ivCache, R.id.ivAntivirus};
        String[] keys = {"notify_charging", "notify_uninstall", "notify_install", "notify_boost", "notify_battery",
                "notify_overheating", "notify_lowstorage", "notify_cache", "notify_antivirus"};
        SettingActivity settings = open(new Intent(app(), SettingActivity.class));
        settings.findViewById(R.id.ivNotifySet).performClick();
        NotifySettingActivity first = open(next());
        for (int i = 0; i < switches.length; i++) {
            // On a fresh install every switch starts open; one click closes it, and reading with a
            // default of true proves that false was stored.
            assertEquals(R.drawable.notify_open, icon(first, switches[i]));
            first.findViewById(switches[i]).performClick();
            assertEquals(R.drawable.notify_close, icon(first, switches[i]));
            assertFalse(SpHelper.getInstance(app()).getBoolean(keys[i], true));
        }
        // Clicking charging a second time reopens it and stores true.
        first.findViewById(R.id.ivCharging).performClick();
        assertTrue(SpHelper.getInstance(app()).getBoolean("notify_charging", false));

        // A new settings screen reads the stored values back, so only charging shows as open.
        settings.findViewById(R.id.ivNotifySet).performClick();
        NotifySettingActivity again = open(next());
        assertEquals(R.drawable.notify_open, icon(again, R.id.ivCharging));
        for (int i = 1; i < switches.length; i++) {
            assertEquals(R.drawable.notify_close, icon(again, switches[i]));
        }
    }
}
