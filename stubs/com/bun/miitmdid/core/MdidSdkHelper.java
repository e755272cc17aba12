// Stand-in for MSA's com.bun.miitmdid.core.MdidSdkHelper (OAID device service, not on Maven Central):
// the certificate is checked to be a PEM X.509 certificate; the device does not support the service, so
// InitSdk answers 1008612 (1008616 without a valid certificate) and never calls the listener.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class MdidSdkHelper {

    private static boolean certValid;

    public static boolean InitCert(Context context, String cert) {
        try {
            CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert.getBytes(StandardCharsets.US_ASCII)));
            certValid = true;
        } catch (CertificateException e) {
            certValid = false;
        }
        return certValid;
    }

    public static int InitSdk(Context context, boolean isSDKLogOn, IIdentifierListener listener) {
        int code = certValid ? 1008612 : 1008616;
        if (isSDKLogOn) {
            Log.i("MSA", "InitSdk: " + code);
        }
        return code;
    }
}
