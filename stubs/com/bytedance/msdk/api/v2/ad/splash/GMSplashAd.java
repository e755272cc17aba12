// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.splash.GMSplashAd (ad SDK, not on Maven Central):
// no ad network here. A load succeeds (answered on the main looper, as a network answer would be), a
// shown ad is a plain placeholder view in the container, and a tap on it reports click and dismiss.
// Nothing is paid: the eCPM is "0" and no network platform served the ad.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd {

    private final Activity activity;
    private GMSplashAdListener listener;

    /** adUnitId names the ad unit on the network; the placeholder needs none. */
    public GMSplashAd(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /** networkRequestInfo: null at the only call site. */
    public void loadAd(GMAdSlotSplash adSlot, Object networkRequestInfo, GMSplashAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        View ad = new View(activity);
        ad.setBackgroundColor(0xFFFFB300);
        ad.setOnClickListener(v -> {
            listener.onAdClicked();
            listener.onAdDismiss();
        });
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow();
    }

    public String getPreEcpm() {
        return "0";
    }

    public String getAdNetworkPlatformId() {
        return "";
    }
}
