// Stand-in for Tencent YSDK's com.tencent.ysdk.module.user.WakeupRet (sign-in SDK, not on Maven
// Central): the result of a wake-up by another app.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
}
