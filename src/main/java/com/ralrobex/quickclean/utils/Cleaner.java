package com.ralrobex.quickclean.utils;

import com.ralrobex.quickclean.CleanApp;
import com.ralrobex.quickclean.entity.CleanItem;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * 清理: the twin of Scanner. Runs on its own thread and posts every callback to the main thread
 * through AppThreadQueue. The cache item (type 2) deletes the files in every app's external cache
 * folder; the other items hold the sizes Scanner estimated, which are counted down. Item sizes are
 * left as they are, so onEndCleanItem can subtract them from the screen's total.
 */
public class Cleaner implements Runnable {

    private List<CleanItem> mItems;
    private CleanerListener mListener;

    public interface CleanerListener {
        void onCleanupSizeChanged(Cleaner cleaner);

        void onBeginCleanItem(Cleaner cleaner, CleanItem item);

        void onEndCleanItem(Cleaner cleaner, CleanItem item);

        void onCompleted(Cleaner cleaner);

        /**
         * Nothing stops a clean once started, so this is not called.
         */
        void onCanceled(Cleaner cleaner);
    }

    public void setListener(CleanerListener listener) {
        mListener = listener;
    }

    public void start(List<CleanItem> items) {
        mItems = items;
        new Thread(this).start();
    }

    @Override
    public void run() {
        final Random rand = new Random();
        for (CleanItem item : mItems) {
            fireOnBeginCleanItem(item);
            if (item.getType() == 2) {
                cacheFiles();
            } else {
                countDown(item.getSize());
            }
            fireOnEndCleanItem(item);
            // Lets each row finish its slide-out before the next one goes.
            ThreadUtil.sleep(rand.nextInt(20) + 300);
        }
        fireOnCompleted();
    }

    /**
     * 删除所有app的缓存文件, app folder by app folder.
     */
    private void cacheFiles() {
        for (File dir : CommonUtil.findCacheDirs(CleanApp.getInstance())) {
            for (File file : CommonUtil.findAllFiles(dir)) {
                file.delete();
            }
            fireOnCleanupSizeChanged();
        }
    }

    /**
     * Counts an estimated size down to 0 in steps of about 10 MiB, like Scanner.smooth counts up.
     */
    private void countDown(long size) {
        final Random rand = new Random();
        int loop = (int) (size / (1024 * 1024 * 10)) + 1;
        for (int i = 0; i < loop; i++) {
            fireOnCleanupSizeChanged();
            ThreadUtil.sleep(rand.nextInt(20) + 20);
        }
    }

    private void fireOnCleanupSizeChanged() {
        final CleanerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onCleanupSizeChanged(Cleaner.this);
                }
            });
        }
    }

    private void fireOnBeginCleanItem(final CleanItem item) {
        final CleanerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onBeginCleanItem(Cleaner.this, item);
                }
            });
        }
    }

    private void fireOnEndCleanItem(final CleanItem item) {
        final CleanerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onEndCleanItem(Cleaner.this, item);
                }
            });
        }
    }

    private void fireOnCompleted() {
        final CleanerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(Cleaner.this);
                }
            });
        }
    }
}
