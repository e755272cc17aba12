/*
 * Shows toasts from a string resource or from text by posting to the UI handler of
 * AppActivityManager, which passes the text on to SafeToastManager. The resource and text forms
 * both end in that posted call, which shows a short toast on the application context. The
 * three-argument form runs on the calling thread and logs failures instead of throwing.
 */
package com.company.baselib.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.company.baselib.AppActivityManager;
import com.company.baselib.manager.SafeToastManager;

public class Toaster {

    private static final String TAG = "Toaster";

    /**
     * 全局弹吐司方法
     * @param id R.string.xxx
     */
    public static void toast(Context context,int id) {
        if(context == null){
            return;
        }
        toast(context,context.getString(id));
    }

    public static void toast(Context context, String tip, int length ) {
        try {
            // android 11 以上使用 application context
            SafeToastManager.showToast(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? withAppContext(context) : context, tip, length);
        }catch (Exception e){
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * 全局弹吐司方法，在主线程中显示
     */
    public static void toast(Context sContext,final String tip) {
        // Posting delays the toast even when called on the main thread; an empty tip is dropped
        // before anything is posted.
        final Context context = withAppContext(sContext);

        if (TextUtils.isEmpty(tip)) {
            return;
        }
        AppActivityManager.INSTANCE.getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                toast(context, tip, Toast.LENGTH_SHORT);
            }
        });
    }


    private static Context withAppContext(Context sContext) {
        Context app;
        // Falls back to the given context when getApplicationContext returns null.
        return (app = sContext.getApplicationContext()) == null ? sContext : app;
    }
}
