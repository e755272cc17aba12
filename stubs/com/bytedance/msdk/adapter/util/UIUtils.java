// Stand-in for GroMore's com.bytedance.msdk.adapter.util.UIUtils (ad SDK, not on Maven Central):
// the screen size from the display metrics.
package com.bytedance.msdk.adapter.util;

import android.content.Context;

public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
