/*
 * Checks that WXEntryActivity turns each SendAuth response into one loginResult message for Unity,
 * errCode and code joined by "|", and then finishes. Two activities are built so that each answers
 * exactly one response.
 */
package com.sylabex.king.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylabex.king.WxUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void authResponsesBecomeLoginResultsForUnity() {
        WxUtils.getInstance().init(RuntimeEnvironment.getApplication());
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = 0;
        granted.code = "auth-code";
        SendAuth.Resp denied = new SendAuth.Resp();
        // A denied response has no code, yet its message still carries the separator with nothing
        // after it.
        denied.errCode = -4;

        WXEntryActivity first = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        first.onResp(granted);
        WXEntryActivity second = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        second.onResp(denied);

        // The list is compared in logging order, so the granted result must come before the denied
        // one.
        assertEquals(List.of("Android.loginResult(0|auth-code)", "Android.loginResult(-4|)"),
                ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList()));
        // Each activity must finish once it has answered, so neither stays on screen.
        assertTrue(first.isFinishing() && second.isFinishing());
    }
}
