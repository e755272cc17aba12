/*
 * Drives YsdkUtils through its static listeners and records what reaches its YsdkAction, checking
 * how login flags and anti-addiction notices are handled. YSDKApi.setAntiAddictListener keeps
 * nothing, so the tests call YsdkUtils.sAntiAddictListener directly instead of relying on the SDK.
 */
package com.sylabex.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YsdkUtilsTest {

    /**
     * Each YsdkAction callback in call order: OnLogin as "success message", OnOther as its
     * content.
     */
    private final List<String> unity = new ArrayList<>();

    @Before
    public void init() {
        // setup() takes the activity through create, start and resume, so a dialog has a live
        // window to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YsdkUtils.getInstance().YsdkInit(activity, true, new YsdkAction() {
            @Override
            public void OnLogin(boolean success, String message) {
                unity.add(success + " " + message);
            }

            @Override
            public void OnOther(String content) {
                unity.add(content);
            }
        });
    }

    @Test
    public void loginFlagsReachYsdkAction() {
        // YsdkInit's guest login succeeds.
        assertEquals(List.of("true "), unity);
        UserLoginRet ret = new UserLoginRet();
        // Flag 3100 must reach OnLogin as a failure carrying the message in the second expected
        // entry.
        ret.flag = 3100;
        YsdkUtils.sUserListener.OnLoginNotify(ret);
        // 3000: logged in again as guest, which succeeds
        ret.flag = 3000;
        YsdkUtils.sUserListener.OnLoginNotify(ret);
        // A success has an empty message, so its entry is "true" followed by a space.
        assertEquals(List.of("true ",
                "false \u60a8\u5c1a\u672a\u767b\u5f55\u6216\u8005\u4e4b\u524d\u7684\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u8bd5",
                "true "), unity);
    }

    @Test
    public void antiAddictionNoticeShowsItsDialogUntilConfirmed() {
        AntiAddictRet ret = new AntiAddictRet();
        ret.type = 1;
        ret.title = "Notice";
        ret.content = "Time to rest";
        // A ret other than 0 marks the instruction invalid, so no dialog may appear.
        ret.ret = 1;
        YsdkUtils.sAntiAddictListener.onTimeLimitNotify(ret);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With ret 0 the notice opens a dialog with its title and content, and
        // mAntiAddictExecuteState stays true while it is up.
        ret.ret = 0;
        YsdkUtils.sAntiAddictListener.onTimeLimitNotify(ret);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertEquals("Time to rest", shadowOf(dialog).getMessage().toString());
        assertTrue(YsdkUtils.mAntiAddictExecuteState);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handling runs only when the main looper idles; before that the state would
        // still read true.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(YsdkUtils.mAntiAddictExecuteState);
    }
}
