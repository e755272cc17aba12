// Stand-in for the ad network side of AdAgent: no ad network is reachable here, so no ad is
// loaded and AdSetting's unit ids are not used. An interstitial is reported shown and then closed,
// so every caller's flow goes on; native and banner ads put a plain placeholder labelled "Ad" into
// their container.
package com.ralrobex.quickclean.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows interstitial, native and banner ads. Listeners may be null.
 */
public class AdAgent {
    private static AdAgent instance = null;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AdAgent() {
    }

    /**
     * The context would set up the ad network; the stand-in has none to set up.
     */
    public static AdAgent getInstance(Context context) {
        if (null == instance) {
            synchronized (AdAgent.class) {
                if (null == instance) {
                    instance = new AdAgent();
                }
            }
        }
        return instance;
    }

    /**
     * Reports the interstitial shown and then closed, on the main thread after the caller returns.
     */
    public void showInsertAd(Activity activity, final IAdListener listener) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShowAd();
                listener.onCloseAd();
            }
        });
    }

    public void showNativeAd(ViewGroup container, IAdListener listener) {
        showPlaceholder(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, listener);
    }

    /**
     * Width and height are in dp.
     */
    public void showBannerAd(ViewGroup container, int widthDp, int height, IAdListener listener) {
        float density = container.getResources().getDisplayMetrics().density;
        showPlaceholder(container, (int) (widthDp * density), (int) (height * density), listener);
    }

    private void showPlaceholder(ViewGroup container, int width, int height, IAdListener listener) {
        int padding = (int) (24 * container.getResources().getDisplayMetrics().density);
        TextView placeholder = new TextView(container.getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setPadding(padding, padding, padding, padding);
        placeholder.setTextColor(Color.parseColor("#5A6274"));
        placeholder.setBackgroundColor(Color.parseColor("#E6E9F0"));
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(width, height));
        if (listener != null) {
            listener.onShowAd();
        }
    }
}
