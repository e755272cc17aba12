/*
 * Collects device and app identifiers for the Unity game layer: the install channel, the Android
 * ID, the IMEI or MEID below API 29, the OAID, and a hex MD5 digest of the first signing
 * certificate. OAID lookups return nothing to the caller. Their results arrive later through SDK
 * listeners and are pushed to Unity with UnityPlayer.UnitySendMessage as "OAID=<value>" strings.
 * GetOAID first tries MdidSdkHelper, using certificate text read from an asset, and switches to
 * the UMConfigure lookup in oaidError when that path reports an error code or throws. Callers
 * reach one shared object through getInstance.
 */
package com.sylabex.king;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bytedance.hume.readapk.HumeSDK;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.commonsdk.statistics.common.DataHelper;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfoActivity extends Activity {

    public final String Tag = "AppInfoActivity";
    /**
     * Shared by every caller of getInstance, so isCertInit below is effectively process-wide once
     * created.
     */
    public static AppInfoActivity instance = null;// 本类的对象实例
    /**
     * Becomes true only when InitCert succeeds. After a failure it stays false, so the next
     * GetOAID call tries the certificate again.
     */
    private boolean isCertInit = false;// 证书是否初始化
    /**
     * Asset name that loadPemFromAssetFile opens to get the certificate text for
     * MdidSdkHelper.InitCert.
     */
    public static final String ASSET_FILE_NAME_CERT = "com.sylabex.king.cert.pem";
    public boolean isSDKLogOn = true;

    /**
     * AppInfoActivity提供的静态方法，用于获取本类的实例
     *
     * @return 返回自身
     */
    public static AppInfoActivity getInstance() {
        // The outer check skips locking once the object exists; the inner check stops two threads
        // that both saw null from creating two objects.
        if (instance == null) {
            synchronized (AppInfoActivity.class) {
                if (instance == null)
                    instance = new AppInfoActivity();
            }
        }
        return instance;
    }

    /**
     * 获得渠道id
     */
    public String getChannelID(Context context) {
        // Reads the channel value from the installed package through HumeSDK, with no caching
        // here.
        return HumeSDK.getChannel(context);
    }

    /**
     * 获取android id
     */
    public String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //OAID
    public boolean isGetOaid() {
        // True from API 29 (Q) upward; GetIMEI uses it to skip TelephonyManager entirely on those
        // versions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
    /**
     * 获取 IMEI 或 MEID
     */
    public String GetIMEI(Context context) {
        // 高于10使用OAID
        // Returns an empty string, not null, on API 29 and above.
        if(isGetOaid())
            return "";

        // Stays empty when the telephony service is unavailable, so callers get "" rather than
        // null on this path.
        String imeiOrMeid = "";
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                // getImei exists only from API 26 (O); older versions use the older getDeviceId.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imeiOrMeid = telephonyManager.getImei();
                } else {
                    imeiOrMeid = telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
                // Any exception from the first attempt, such as a SecurityException when
                // READ_PHONE_STATE is missing, falls back to getMeid on API 26+ and to the Android
                // ID below it. If getMeid also throws, the Android ID is used.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        imeiOrMeid = telephonyManager.getMeid();
                    } else {
                        imeiOrMeid = getAndroidId(context);
                    }
                } catch (Exception e1) {
                    imeiOrMeid = getAndroidId(context);
                }
            }
        }
        return imeiOrMeid;
    }

    /**
     * Returns nothing; the identifier reaches Unity asynchronously through SendToUnity or, on
     * error, through oaidError.
     */
    public void GetOAID(Context context) {
        // 证书初始化
        if (!isCertInit) {
            try {
                // The variable holds the PEM text itself, not a path, and it is empty when the
                // asset cannot be read.
                String certpath = loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT);
                isCertInit = MdidSdkHelper.InitCert(context, certpath);
            } catch (Error error) {
                error.printStackTrace();
            }
            // A failed certificate is only logged, and InitSdk below still runs. Its return code
            // then decides whether the fallback runs.
            if (!isCertInit) {
                //--OAID：init cert failed
                Log.e(Tag, "--OAID :" + "init cert failed");
            }
        }

        try {
            // The listener is the only place an identifier is delivered on this path; InitSdk's
            // return value is just a status code.
            int ret = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
                @Override
                public void onSupport(IdSupplier idSupplier) {
                    // A null supplier sends nothing and does not trigger the fallback.
                    if (idSupplier == null) {
                        return;
                    }
                    boolean isSupport = idSupplier.isSupported();
                    boolean isLimited = idSupplier.isLimited();
                    String oaid = idSupplier.getOAID();
                    String vaid = idSupplier.getVAID();
                    String aaid = idSupplier.getAAID();

                    Log.e(Tag, "--OAID :"
                            + "support: " + (isSupport ? "true" : "false")
                            + "\n" + "limit: " + (isLimited ? "true" : "false")
                            + "\n" + "OAID: " + oaid
                            + "\n" + "VAID: " + vaid
                            + "\n" + "AAID: " + aaid
                            + "\n");


                    // Sends the first non-empty value in the order OAID, VAID, AAID, always
                    // labelled "OAID=". For example, an empty OAID with VAID "abc" sends
                    // "OAID=abc". If all three are empty, nothing is sent.
                    if(!TextUtils.isEmpty(idSupplier.getOAID()))
                    {
                        SendToUnity("OAID="+idSupplier.getOAID());
                    }
                    else if(!TextUtils.isEmpty(idSupplier.getVAID()))
                    {
                        SendToUnity("OAID="+idSupplier.getVAID());
                    }
                    else if(!TextUtils.isEmpty(idSupplier.getAAID()))
                    {
                        SendToUnity("OAID="+idSupplier.getAAID());
                    }
                }

            });

            // Each code whose branch logs an error calls oaidError so Unity still gets a value.
            // The two codes grouped as success only log, because the listener delivers the result.
            // Any other code is logged without a fallback.
            if (ret == 1008616) {
                //--OAID：证书未初始化或证书无效
                Log.e(Tag, "--OAID :" + "证书未初始化或证书无效");
               oaidError(context);

            } else if (ret == 1008612) {
                //--OAID：不支持的设备
                Log.e(Tag, "--OAID :" + "不支持的设备");
                oaidError(context);
            } else if (ret == 1008613) {
                //--OAID：加载配置文件出错
                Log.e(Tag, "--OAID :" + "加载配置文件出错");
               oaidError(context);
            } else if (ret == 1008611) {
                //--OAID：不支持的设备厂商
                Log.e(Tag, "--OAID :" + "不支持的设备厂商");
               oaidError(context);
            } else if (ret == 1008615) {
                //--OAID：sdk调用出错
                Log.e(Tag, "--OAID :" + "sdk调用出错");
               oaidError(context);
            } else if (ret == 1008614 || ret == 1008610) {
                //--OAID：获取成功
                Log.e(Tag, "--OAID :" + "获取成功");
            } else {
                Log.e(Tag, "--OAID :" + "sdk版本高于DemoHelper代码版本可能出现的情况");
            }
        } catch (Exception e) {
            // Any exception from the SDK setup above falls back to the UMConfigure lookup, just
            // like the error codes.
            Log.e(Tag, "--OAID 失败:" + e.getMessage());
            oaidError(context);
        }
    }

    /**
     * Sends to the Unity method "UmOaid" instead of "Oaid", so Unity can tell this lookup apart
     * from GetOAID's result. The value is sent as received, with no empty check.
     */
    public void GetUMOAID(Context context)
    {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                //获取到oaid之后的相关操作
                UnityPlayer.UnitySendMessage( "Android", "UmOaid", "OAID="+oaid);
            }
        });
    }
    /**
     * Fallback for GetOAID. It makes the same UMConfigure query as GetUMOAID but routes the result
     * through SendToUnity, so Unity receives it on the same "Oaid" channel as a successful
     * MdidSdkHelper result.
     */
    void oaidError(Context context) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                SendToUnity("OAID="+oaid);
            }
        });
    }

    /**
     * The Unity scene must contain a GameObject named "Android" with a method "Oaid", or the
     * message goes nowhere.
     */
    private void SendToUnity(String message) {
        UnityPlayer.UnitySendMessage("Android", "Oaid", message);
    }

    /**
     * Returns the whole asset as text using the platform default charset, or "" on IOException.
     * Try-with-resources closes the reader and the stream even when reading fails.
     */
    public static String loadPemFromAssetFile(Context context, String assetFileName) {

        try (InputStream is = context.getAssets().open(assetFileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder buildText = new StringBuilder();
            // readLine strips line terminators, so '\n' is appended after every line, including
            // the last. CRLF input therefore comes out as LF.
            for (String line = null; (line = in.readLine()) != null; ) {
                buildText.append(line);
                buildText.append('\n');
            }

            return buildText.toString();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Any failure returns "": a missing package, an empty signatures array (index 0 throws and is
     * caught), or an unavailable digest algorithm.
     */
    public String getSign(Context context) {
        String sign = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // Only the first signer is hashed; any further signatures are ignored.
            Signature sign_first = signs[0];
            sign = getSignValidString(sign_first.toByteArray(), "MD5");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(Tag, "getSignError:" + e.getMessage());
        }
        return sign;
    }

    private String getSignValidString(byte[] bytes, String algorithm)
            throws NoSuchAlgorithmException {
        // MD5 produces a 16-byte digest, which DataHelper.toHexString then turns into text.
        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        messageDigest.update(bytes);
        return DataHelper.toHexString(messageDigest.digest());
    }

}
