/*
 * Checks that wxLogin, once init has the Robolectric application, reports Android.install(false)
 * to Unity as its only message.
 */
package com.sylabex.king;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WxUtilsTest {

    @Test
    public void wxLoginTellsUnityThatWeChatIsMissing() {
        WxUtils.getInstance().init(RuntimeEnvironment.getApplication());
        WxUtils.getInstance().wxLogin();
        // UnityPlayer.UnitySendMessage logs each message under the tag Unity as
        // object.method(message), so ShadowLog holds what was sent.
        assertEquals("Android.install(false)", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
    }
}
