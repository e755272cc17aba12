// Stand-in for Tencent YSDK's com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet (sign-in SDK,
// not on Maven Central): an anti-addiction instruction (ret 0 when valid, its dialog type and text).
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public int modal;
    public int type;
    public String title;
    public String content;
}
