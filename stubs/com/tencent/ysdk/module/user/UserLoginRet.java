// Stand-in for Tencent YSDK's com.tencent.ysdk.module.user.UserLoginRet (sign-in SDK, not on Maven
// Central): a login result, flag 0 on success.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int flag;
}
