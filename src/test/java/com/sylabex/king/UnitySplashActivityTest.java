/*
 * Tests UnitySplashActivity's splash cover, splash ad, permission check and settings dialog. A
 * SplashAction recorder turns each callback into a string, so a test compares the whole sequence:
 * a loaded ad shows, is clicked and closes with the cover gone, while an ad asked for too early or
 * failing to show closes at once with false. Robolectric shadows supply permission grants, the
 * last permission request and the latest dialog, and the main looper is idled where the activity
 * posts work.
 */
package com.sylabex.king;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnitySplashActivityTest {

    /**
     * JUnit builds a new test instance per test, so each starts with an empty record.
     */
    private final List<String> splash = new ArrayList<>();
    private final SplashAction recorder = new SplashAction() {
        @Override
        public void onClick() {
            splash.add("click");
        }

        @Override
        public void onClose(boolean isShown, String param) {
            // isShown and param are joined with spaces, so an empty param leaves a trailing space,
            // as in "close false ".
            splash.add("close " + isShown + " " + param);
        }

        @Override
        public void onShow() {
            splash.add("show");
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashCoversPlayerAndTheLoadedAdShowsThenDismissUncovers() {
        UnitySplashActivity activity = Robolectric.buildActivity(UnitySplashActivity.class).setup().get();
        idle();
        ViewGroup player = activity.mUnityPlayer;
        // Right after setup the player holds one child, the splash image covering it.
        assertEquals(1, player.getChildCount());
        ImageView cover = (ImageView) player.getChildAt(0);
        assertEquals(R.drawable.splash_screen, shadowOf(cover.getDrawable()).getCreatedFromResId());

        UnitySplashActivity.getInstance().showAd(recorder);
        idle();
        assertEquals(List.of("show"), splash);
        // The ad container is added as a second child, over the cover.
        ViewGroup adContainer = (ViewGroup) player.getChildAt(1);
        adContainer.getChildAt(0).performClick();
        idle();
        // A click comes before the close, which reports isShown true with the ad's param.
        assertEquals(List.of("show", "click", "close true true,,0"), splash);
        // Closing removes both the ad container and the cover.
        assertEquals(0, player.getChildCount());
    }

    @Test
    public void showAdBeforeTheLoadUncoversAndClosesWithoutAd() {
        // Only create() runs, so showAd comes before the ad has loaded.
        UnitySplashActivity activity = Robolectric.buildActivity(UnitySplashActivity.class).create().get();
        assertSame(activity, UnitySplashActivity.getInstance());
        UnitySplashActivity.getInstance().showAd(recorder);
        // The close is reported at once, before any idle, with isShown false and an empty param.
        assertEquals(List.of("close false "), splash);
        idle();
        assertEquals(0, activity.mUnityPlayer.getChildCount());
    }

    @Test
    public void adThatFailsToShowClosesAndUncovers() {
        UnitySplashActivity activity = Robolectric.buildActivity(UnitySplashActivity.class).setup().get();
        idle();
        // Keeps the listener the activity gave its own ad, so the replacement below reports to it.
        GMSplashAdListener listener = ReflectionHelpers.getField(activity.gmSplashAd, "listener");
        activity.gmSplashAd = new GMSplashAd(activity, "") {
            @Override
            public void showAd(ViewGroup container) {
                // Fails as soon as it is asked to show.
                listener.onAdShowFail(new AdError());
            }
        };
        activity.showAd(recorder);
        idle();
        assertEquals(List.of("close false "), splash);
        assertEquals(0, activity.mUnityPlayer.getChildCount());
    }

    @Test
    public void permissionAnswersAtOnceWhenGrantedElseThroughTheRequestResult() {
        UnitySplashActivity activity = Robolectric.buildActivity(UnitySplashActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        shadowOf(activity.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        activity.AdPermisstion(answers::add);
        // All three granted: the answer comes at once, with no request.
        assertEquals(List.of(true), answers);

        shadowOf(activity.getApplication()).denyPermissions(ACCESS_FINE_LOCATION);
        activity.AdPermisstion(answers::add);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Only the denied permission is requested, and no answer comes yet.
        assertArrayEquals(new String[]{ACCESS_FINE_LOCATION}, request.requestedPermissions);
        assertEquals(List.of(true), answers);
        // The denial fed back under the request's code yields false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void settingDialogOpensThisAppsDetails() {
        UnitySplashActivity activity = Robolectric.buildActivity(UnitySplashActivity.class).setup().get();
        activity.showSettingDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The settings screen is started for a result.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data URI names this app's package.
        assertEquals("package:com.sylabex.king", intent.getDataString());
    }
}
