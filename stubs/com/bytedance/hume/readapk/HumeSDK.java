// Stand-in for Hume's com.bytedance.hume.readapk.HumeSDK (channel reader, not on Maven Central): the
// channel the installed package was stamped with. Nothing stamps the package here, so there is none.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    /** null: the installed package carries no channel stamp. */
    public static String getChannel(Context context) {
        return null;
    }
}
