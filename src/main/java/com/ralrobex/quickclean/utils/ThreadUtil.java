package com.ralrobex.quickclean.utils;

import android.os.Looper;

/**
 * 线程相关工具方法的集合
 */
public class ThreadUtil {

    /**
     * wait the <code>obj</code>
     */
    public static void wait(Object obj) {
        // The helpers take the monitor themselves. Callers should still recheck their condition,
        // because a wakeup can return without a matching notify.
        synchronized (obj) {
            try {
                obj.wait();
            } catch (InterruptedException e) {
                // Kept set, so the caller still sees the request to stop.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
            }
        }
    }

    /**
     * notify the <code>obj</code>
     */
    public static void notify(Object obj) {
        synchronized (obj) {
            obj.notify();
        }
    }

    /**
     * notify all threads which wait the <code>obj</code>
     */
    public static void notifyAll(Object obj) {
        synchronized (obj) {
            obj.notifyAll();
        }
    }

    /**
     * wait the <code>obj</code>
     */
    public static void wait(Object obj, long msecond) {
        synchronized (obj) {
            try {
                obj.wait(msecond);
            } catch (InterruptedException e) {
                // Kept set, so the caller still sees the request to stop.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
            }
        }
    }

    /**
     * wait the <code>obj</code>
     */
    public static void wait(Object obj, long msecond, int nanosecond) {
        synchronized (obj) {
            try {
                obj.wait(msecond, nanosecond);
            } catch (InterruptedException e) {
                // Kept set, so the caller still sees the request to stop.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
            }
        }
    }

    /**
     * sleep
     */
    public static void sleep(long msecond) {
        try {
            Thread.sleep(msecond);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
        }
    }

    /**
     * sleep
     */
    public static void sleep(long msecond, int nanosecond) {
        try {
            Thread.sleep(msecond, nanosecond);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
        }
    }

    public static boolean isMain() {
        // Threads with no Looper get null here, so they return false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

}
