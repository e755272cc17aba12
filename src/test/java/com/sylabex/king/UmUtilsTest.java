/*
 * Initialises UmUtils with the application and reads UMConfigure's statics to check the key, the
 * unity channel, debug logging and the init flag, then logs one event and expects UmUtils to write
 * it under its own tag.
 */
package com.sylabex.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// The Umeng jar's classes carry no stack map frames; Robolectric rewrites (and so verifies) them only
// when it instruments them.
@Config(instrumentedPackages = {"com.umeng.", "org.repackage."})
@RunWith(RobolectricTestRunner.class)
public class UmUtilsTest {

    @Test
    public void initHandsKeyAndChannelToUmengAndAnEventIsRecorded() {
        Context context = RuntimeEnvironment.getApplication();
        UmUtils umUtils = UmUtils.getInstance();
        umUtils.init(context);
        // The key UMConfigure holds must be the one UmUtils exposes as appKey.
        assertEquals(umUtils.appKey, UMConfigure.sAppkey);
        assertEquals("unity", UMConfigure.sChannel);
        assertTrue(UMConfigure.isDebugLog());
        assertTrue(UMConfigure.isInit);

        umUtils.LogEvent(context, "level", "3");
        // The first entry under the UmUtils tag, spacing included.
        assertEquals("key :level   value:3", ShadowLog.getLogsForTag("UmUtils").get(0).msg);
    }
}
