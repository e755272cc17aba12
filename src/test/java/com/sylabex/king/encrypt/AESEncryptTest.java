/*
 * Checks AESEncrypt against one fixed ciphertext and that decrypt inverts encrypt, so any change
 * of key or mode fails here.
 */
package com.sylabex.king.encrypt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AESEncryptTest {

    @Test
    public void encryptGivesTheKnownValueAndDecryptRestoresIt() {
        // The key UnitySplashActivity.Aesencry uses; the value was checked with openssl aes-256-ecb.
        String cipherText = AESEncrypt.encrypt("hello", "utf-8");
        // Twenty-four Base64 characters ending in == hold 16 bytes: one block for the 5-byte
        // input.
        assertEquals("CAP5kWBll5MXaj394VGmhg==", cipherText);
        assertEquals("hello", AESEncrypt.decrypt(cipherText, "utf-8"));
    }
}
