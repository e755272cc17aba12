// Stand-in for Tencent YSDK's com.tencent.ysdk.api.YSDKApi (sign-in SDK, not on Maven Central): a guest
// login reports success to the user listener. Nothing else is rebuilt: crash reports, anti-addiction
// checks and their reports are not made here, so those listeners are never called.
package com.tencent.ysdk.api;

import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {

    private static UserListener userListener;

    public static void init(boolean autoLogin) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
    }

    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
    }

    public static void setAntiAddictLogEnable(boolean enable) {
    }

    /** Only guest login exists here, and it succeeds (flag 0). */
    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        userListener.OnLoginNotify(ret);
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
        Log.i("YSDK", "anti-addiction instruction executed: type " + ret.type + " at " + time);
    }
}
