// Stand-in for the Unity engine's com.unity3d.player.UnityPlayer (not on Maven Central): the view the
// game draws in, here an empty FrameLayout; messages to the game are logged under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    /** The activity that hosts the player; com.sylabex.king.UnityPlayerActivity sets it in onCreate. */
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
    }

    /** Delivers a message to a method of a game object: here the log line is the delivery. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }

    public void pause() {
        Log.i("Unity", "pause");
    }

    public void resume() {
        Log.i("Unity", "resume");
    }

    public void destroy() {
        Log.i("Unity", "destroy");
        removeAllViews();
    }
}
