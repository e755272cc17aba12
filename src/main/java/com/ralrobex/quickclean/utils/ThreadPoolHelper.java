/*
 * Holds one lazily created, process-wide cached thread pool that callers reach through getInstance
 * and hand Runnables to.
 */
package com.ralrobex.quickclean.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ThreadPoolHelper {
    private static ThreadPoolHelper instance = null;
    /**
     * A cached pool starts threads as needed and reuses idle ones, so submitted tasks are not
     * queued behind each other.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadPoolHelper() {
    }

    public static ThreadPoolHelper getInstance() {
        if (null == instance) {
            synchronized (ThreadPoolHelper.class) {
                if (null == instance) {
                    instance = new ThreadPoolHelper();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
