// Stand-in for Tencent YSDK's com.tencent.ysdk.module.user.UserListener (sign-in SDK, not on Maven
// Central): login, wake-up and relation results.
package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
