/*
 * Hands work to the main thread through one shared Handler bound to the main looper; Cleaner posts
 * all its listener callbacks here.
 */
package com.ralrobex.quickclean.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted tasks on the main thread, in the order they were posted.
 */
public class AppThreadQueue {
    private static AppThreadQueue instance = null;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private AppThreadQueue() {
    }

    public static AppThreadQueue shareInstance() {
        if (null == instance) {
            synchronized (AppThreadQueue.class) {
                if (null == instance) {
                    instance = new AppThreadQueue();
                }
            }
        }
        return instance;
    }

    public void post(Runnable runnable) {
        // Returns at once; the task runs on a later pass of the main loop, even when post is
        // called from the main thread.
        mHandler.post(runnable);
    }
}
