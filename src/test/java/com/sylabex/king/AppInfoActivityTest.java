/*
 * Tests two AppInfoActivity helpers with the Umeng packages instrumented. One loads a PEM
 * certificate from the assets, requests the OAID and polls until a message is logged under the
 * Unity tag; the other gives the package two signatures and expects getSign to hash only the
 * first.
 */
package com.sylabex.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

// The Umeng jar's classes carry no stack map frames; Robolectric rewrites (and so verifies) them only
// when it instruments them.
@Config(instrumentedPackages = {"com.umeng.", "org.repackage."})
@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static List<String> unityMessages() {
        // Text of each message logged under the Unity tag, in order.
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void oaidOnADeviceWithoutMsaFallsBackToUmengAndReachesUnity() throws InterruptedException {
        assertTrue(AppInfoActivity.loadPemFromAssetFile(context, AppInfoActivity.ASSET_FILE_NAME_CERT)
                .startsWith("-----BEGIN CERTIFICATE-----\n"));
        AppInfoActivity.getInstance().GetOAID(context);
        // Up to 100 rounds 20 ms apart, about 2 s, idling the main looper each time so posted
        // callbacks run.
        for (int i = 0; i < 100 && unityMessages().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No OAID service answers under Robolectric, so Umeng reports null.
        assertEquals(List.of("Android.Oaid(OAID=null)"), unityMessages());
    }

    @Test
    public void signIsTheMd5OfTheFirstSigningCertificate() {
        // Two signatures, so a hash of the second or of both would fail the check.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature("0102"), new Signature("0304")};
        // md5 of the bytes 01 02
        assertEquals("0cb988d042a7f28dd5fe2b55b3f5ac7a", AppInfoActivity.getInstance().getSign(context));
    }
}
