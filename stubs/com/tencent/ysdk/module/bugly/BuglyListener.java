// Stand-in for Tencent YSDK's com.tencent.ysdk.module.bugly.BuglyListener (sign-in SDK, not on Maven
// Central): extra data attached to crash reports.
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
