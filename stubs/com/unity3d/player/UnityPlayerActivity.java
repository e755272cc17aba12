// Stand-in for the Unity engine's com.unity3d.player.UnityPlayerActivity (not on Maven Central):
// only the type is used, as the superclass of com.sylabex.king.WxUtils.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
