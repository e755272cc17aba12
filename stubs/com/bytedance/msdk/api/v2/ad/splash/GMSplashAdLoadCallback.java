// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback (ad SDK, not on
// Maven Central): how a splash ad load ends.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {
    void onSplashAdLoadFail(AdError adError);

    void onSplashAdLoadSuccess();

    void onAdLoadTimeout();
}
