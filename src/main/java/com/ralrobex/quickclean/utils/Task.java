/*
 * Base for work a TaskQueue runs through perform(); finish() tells the queue, held weakly, to
 * finish the task by tag, once both fields are set.
 */
package com.ralrobex.quickclean.utils;

import java.lang.ref.WeakReference;

public abstract class Task {

    public final void finish() {
        if (null != mQueue && null != mTag) {
            TaskQueue queue = mQueue.get();
            if (null != queue) {
                queue.finish(mTag);
            }
        }
    }

    WeakReference<TaskQueue> mQueue;
    String mTag;

    public String getTag() {
        return null;
    }

    public abstract boolean perform();
}
