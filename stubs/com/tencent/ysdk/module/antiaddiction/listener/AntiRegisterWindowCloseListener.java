// Stand-in for Tencent YSDK's
// com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener (sign-in SDK, not on
// Maven Central): the real-name registration window was closed.
package com.tencent.ysdk.module.antiaddiction.listener;

public interface AntiRegisterWindowCloseListener {
    void onWindowClose();
}
