package com.ralrobex.quickclean.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tracks the app's activity on top: the one resumed last, until it is destroyed. It stays the top
 * one while the app is in the background.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static ActivityManager instance = null;
    private WeakReference<Activity> mTopActivity;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (null == instance) {
            synchronized (ActivityManager.class) {
                if (null == instance) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Null before any activity has resumed and after the top one is destroyed.
     */
    public Activity getTopActivity() {
        return mTopActivity == null ? null : mTopActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mTopActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getTopActivity() == activity) {
            mTopActivity = null;
        }
    }
}
