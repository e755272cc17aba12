// Stand-in for Tencent YSDK's com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener
// (sign-in SDK, not on Maven Central): anti-addiction instructions at login and during play.
package com.tencent.ysdk.module.antiaddiction.listener;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

public interface AntiAddictListener {
    void onLoginLimitNotify(AntiAddictRet ret);

    void onTimeLimitNotify(AntiAddictRet ret);
}
