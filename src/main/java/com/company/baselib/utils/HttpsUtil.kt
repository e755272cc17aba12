/*
 * Builds a TLS SSLSocketFactory whose trust manager accepts only the certificates read from an app
 * asset. initData must run first: it stores the Application, builds the X509TrustManager from the
 * asset, and initializes an SSLContext with it. This fills the lateinit fields that callers read
 * afterwards, and reading them earlier throws UninitializedPropertyAccessException.
 */
package com.company.baselib.utils

import android.app.Application

import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.util.Arrays

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpsUtil {

    lateinit var sslSocketFactory: SSLSocketFactory

    lateinit var mApplication: Application

    lateinit var trustManager: X509TrustManager

    fun initData(application: Application) {
        mApplication = application
        trustManager = trustManagerForCertificates()
        val sslContext = SSLContext.getInstance("TLS")
        // Passing null key managers and a null SecureRandom means no client certificate is sent
        // and the default randomness source is used.
        sslContext.init(null, arrayOf(trustManager), null)
        sslSocketFactory = sslContext.socketFactory
    }

    /**
     * @return 将.cer文件数组转换为受信任证书的TrustManager
     */
    @Throws(GeneralSecurityException::class)
    private fun trustManagerForCertificates(): X509TrustManager {
        val ins: InputStream = mApplication.assets.open("ic_image_base_bg.png") // .crt或.cer文件 放在asset目录下

        val certificateFactory = CertificateFactory.getInstance("X.509")
        // generateCertificates reads every certificate in the stream, so one asset can hold
        // several; use closes the stream even if parsing throws.
        val certificates = ins.use { certificateFactory.generateCertificates(it) }
        // An asset with no certificates fails here, rather than producing a trust manager that
        // trusts nothing.
        if (certificates.isEmpty()) {
            throw IllegalArgumentException("expected non-empty set of managers")
        }
        val password = "password".toCharArray() // Any password will work.

        // 创建一个空的密钥库
        val keyStore = newEmptyKeyStore(password)

        // 将每个证书放入KeyStore
        var index = 0
        for (certificate in certificates) {
            // Aliases follow file order, so three certificates get the distinct entries "0", "1"
            // and "2".
            val certificateAlias: String = Integer.toString(index++)
            keyStore.setCertificateEntry(certificateAlias, certificate)
        }

        // 用KeyStore初始化TrustManager
        val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keyManagerFactory.init(keyStore, password)
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(keyStore)
        val trustManagers = trustManagerFactory.trustManagers
        // The factory must yield exactly one X509TrustManager; any other result stops
        // initialization with IllegalStateException.
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default managers:" + Arrays.toString(trustManagers))
        }
        return trustManagers[0] as X509TrustManager
    }

    /**
     * Creates an empty key store.
     */
    @Throws(GeneralSecurityException::class)
    private fun newEmptyKeyStore(password: CharArray): KeyStore {
        val defaultType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(defaultType)
        val input: InputStream? = null // By convention, 'null' creates an empty key store.
        keyStore.load(input, password)
        return keyStore
    }

}
