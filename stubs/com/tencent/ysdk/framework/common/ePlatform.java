// Stand-in for Tencent YSDK's com.tencent.ysdk.framework.common.ePlatform (sign-in SDK, not on Maven
// Central): the account platform a login uses.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
