/*
 * Checks that HttpsUtil, once initData has loaded a certificate from the app's assets, trusts
 * exactly that certificate and can build sockets.
 */
package com.company.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HttpsUtilTest {

    @Test
    public void trustsTheBundledCertificate() throws Exception {
        HttpsUtil.INSTANCE.initData(RuntimeEnvironment.getApplication());

        X509Certificate bundled;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("ic_image_base_bg.png")) {
            // The same asset is parsed here as an X.509 certificate, so the test can compare it
            // with what HttpsUtil accepts.
            bundled = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }
        X509Certificate[] issuers = HttpsUtil.INSTANCE.getTrustManager().getAcceptedIssuers();
        // There is only one accepted issuer: the bundled certificate, not the platform's default
        // set.
        assertEquals(1, issuers.length);
        assertEquals(bundled, issuers[0]);
        // a server presenting the bundled certificate is trusted (throws otherwise)
        HttpsUtil.INSTANCE.getTrustManager().checkServerTrusted(new X509Certificate[] {bundled}, "RSA");
        // createSocket() with no arguments returns an unconnected socket, so no network is needed.
        assertNotNull(HttpsUtil.INSTANCE.getSslSocketFactory().createSocket());
    }
}
