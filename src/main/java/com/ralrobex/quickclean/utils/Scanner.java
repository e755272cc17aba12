/*
 * Runs a one-pass scan on a background thread over a list of CleanItems, choosing work by each
 * item's type and reporting progress to one listener through callbacks posted to AppThreadQueue.
 * Type 2 walks the app folders next to this app's external cache folder, sums the files in each
 * app's matching cache subfolder and keeps them in mCacheFiles. Types 1, 3, 4 and 5 compute a
 * size, from memory info or from the type 2 total times a random factor, and count up to it in
 * timed steps. start() prepares the paths and thread, stop() raises the exit flag, and
 * getInstance() shares one instance.
 */
package com.ralrobex.quickclean.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.ralrobex.quickclean.CleanApp;
import com.ralrobex.quickclean.entity.CacheFiles;
import com.ralrobex.quickclean.entity.CleanItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 扫描
 */
public class Scanner implements Runnable {
    private Thread mThread;
    /**
     * Read by the scan thread between items, app folders and files; volatile so a stop() from
     * another thread is seen there.
     */
    private volatile boolean mExit = false;
    private static Scanner INSTANCE;

    private List<CleanItem> mItems;
    private ScannerListener mListener;

    private ActivityManager mActivityManager;
    /**
     * Path part after this app's package name in its external cache path, e.g. "/cache" for
     * "<root>/<pkg>/cache"; applied to every app folder.
     */
    private String mCacheDir;
    /**
     * Path up to the package name, e.g. "<root>/", whose subfolders are scanned one per app.
     */
    private String mExternalRootDir;
    private String mPackageName;
    /**
     * Empty until a type 2 item is scanned; each type 2 scan replaces it with a new list holding
     * one entry per app with at least one cache file.
     */
    private List<CacheFiles> mCacheFiles = Collections.emptyList();


    public interface ScannerListener {
        void onBeginScanItem(Scanner scanner, CleanItem item);

        void onScanSizeChanged(Scanner scanner);

        void onScanFileChange(Scanner scanner, String file);

        void onEndScanItem(Scanner scanner, CleanItem item);

        void onCompleted(Scanner scanner);

        void onCanceled(Scanner scanner);
    }

    public static Scanner getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        synchronized (Scanner.class) {
            if (INSTANCE != null) {
                return INSTANCE;
            }
            INSTANCE = new Scanner();
            return INSTANCE;
        }
    }


    public List<CleanItem> getCleanItems() {
        return mItems;
    }

    /**
     * Does nothing while mThread is set, and mThread is not cleared when a scan completes, so a
     * second start only runs after stop().
     */
    public void start(List<CleanItem> items) {
        if (mThread != null) {
            return;
        }
        mExit = false;
        mItems = items;
        mActivityManager = (ActivityManager) CleanApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        String cachePath = CleanApp.getInstance().getExternalCacheDir().getAbsolutePath();
        mPackageName = CleanApp.getInstance().getPackageName();
        int pkgIndex = cachePath.indexOf(mPackageName);
        mExternalRootDir = cachePath.substring(0, pkgIndex);
        mCacheDir = cachePath.substring(pkgIndex + mPackageName.length());
        mThread = new Thread(this);
        mThread.start();
    }

    public void stop() {
        mExit = true;
        // Clearing mThread lets a later start() make a new thread; the running thread goes on
        // until it next reads mExit.
        mThread = null;
    }

    public void setListener(ScannerListener listener) {
        mListener = listener;
    }

    public List<CacheFiles> getCacheFiles() {
        return mCacheFiles;
    }

    @Override
    public void run() {
        // Proceeds only on the thread that start() created, so a direct call to run() does
        // nothing.
        Thread thread = mThread;
        if (thread == null) {
            return;
        }
        if (thread.getId() != Thread.currentThread().getId()) {
            return;
        }
        // Set only by a type 2 item; types 3, 4 and 5 scale by it, so they get size 0 unless a
        // type 2 item comes before them.
        long cacheSize = 0;
        for (CleanItem item : mItems) {
            // Checked once per item, so a stop lets the current item end first; if that item is
            // the last one, onCompleted fires instead of onCanceled.
            if (mExit) {
                fireOnCanceled();
                return;
            }
            // Types outside 1 to 5 match no case and are skipped without callbacks.
            switch (item.getType()) {
                case 1:
                    memory(item);
                    break;
                case 2:
                    cacheFiles(item);
                    cacheSize = item.getSize();
                    break;
                case 3:
                    advertisingRubbish(item, cacheSize);
                    break;
                case 4:
                    uploadingResidue(item, cacheSize);
                    break;
                case 5:
                    systemGarbage(item, cacheSize);
                    break;
            }
        }
        fireOnCompleted();
    }


    /**
     * 模拟内存扫描
     */
    private void memory(CleanItem item) {
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        mActivityManager.getMemoryInfo(outInfo);
        final Random rand = new Random();
        double availRatio = (double) outInfo.availMem / (double) outInfo.totalMem;
        // Size grows with the square of the used share of memory times a random 0.02 to 0.37; e.g.
        // totalMem 4096 MiB, 40% free and factor 0.12 give 0.36 × 0.12 × 4096 ≈ 176.9 MiB.
        long memSize = (long) ((1 - availRatio) * (1 - availRatio) * (rand.nextInt(36) / 100f + 0.02) * outInfo.totalMem);
        item.setStatus(1);
        // One step per full 10 MiB plus one: 176.9 MiB gives 18 steps.
        smooth(memSize, (int) (memSize / (1024 * 1024 * 10)) + 1, item);
    }


    /**
     * 模拟广告垃圾扫描
     */
    private void advertisingRubbish(CleanItem item, long cacheSize) {
        final Random rand = new Random();
        // 1 to 120 MiB for every 1000 MiB of type 2 cache; e.g. 500 MiB of cache and a draw of 60
        // give 30 MiB, counted in 4 steps.
        long dSize = (long) (((rand.nextInt(120) + 1) * (1024 * 1024L)) * (cacheSize / (1024 * 1024 * 1000.0)));
        item.setStatus(1);
        smooth(dSize, (int) (dSize / (1024 * 1024 * 10)) + 1, item);
    }


    /**
     * 模拟上传残留扫描
     */
    private void uploadingResidue(CleanItem item, long cacheSize) {
        final Random rand = new Random();
        // Same formula as advertisingRubbish with a draw of 1 to 400 MiB.
        long dSize = (long) (((rand.nextInt(400) + 1) * (1024 * 1024L)) * (cacheSize / (1024 * 1024 * 1000.0)));
        item.setStatus(1);
        smooth(dSize, (int) (dSize / (1024 * 1024 * 10)) + 1, item);
    }

    /**
     * 模拟系统垃圾扫描
     */
    private void systemGarbage(CleanItem item, long cacheSize) {
        final Random rand = new Random();
        // Same formula with a draw of 1 to 600 MiB.
        long dSize = (long) (((rand.nextInt(600) + 1) * (1024 * 1024L)) * (cacheSize / (1024 * 1024 * 1000.0)));
        item.setStatus(1);
        smooth(dSize, (int) (dSize / (1024 * 1024 * 10)) + 1, item);
    }

    /**
     * 查找所有app的缓存文件
     */
    private void cacheFiles(CleanItem item) {
        fireOnBeginScanItem(item);    //扫描开始回调
        File rootDir = new File(mExternalRootDir);
        // Null when the folder can't be listed, which ends the item with no files found.
        File[] apps = rootDir.listFiles();  //获取文件夹下所有app文件
        mCacheFiles = new ArrayList<>(200);
        if (apps != null) {
            for (File app : apps) {
                if (mExit) {
                    break;
                }
                //获取app文件的名字
                String name = app.getName();
                //筛选不是app的文件
                if (".".equalsIgnoreCase(name) || "..".equalsIgnoreCase(name) || !app.isDirectory()) {
                    continue;
                }
                //获取文件对应的app缓存文件
                File cacheDir = new File(app, mCacheDir);
                if (cacheDir.isDirectory() == false) {
                    continue;
                }
                //统计app缓存文件
                fireOnScanFileChange(cacheDir.getAbsolutePath());   //扫描文件路径回调
                List<File> files = findAllFiles(cacheDir);
                for (File file : files) {
                    // Adds to whatever size the item already holds; nothing here resets it first.
                    item.setSize(item.getSize() + file.length());
                }
                // Apps whose cache has no files fire no size callback and get no entry.
                if (files.size() > 0) {
                    fireOnScanSizeChanged();   //扫描大小回调
                    mCacheFiles.add(new CacheFiles(app.getName(), files));
                }
            }
        }
        // Reached after a stop too, so a cut-short walk still ends the item with its partial
        // total.
        item.setStatus(2); //扫描完成回调
        fireOnEndScanItem(item);
    }

    /**
     * Gathers plain files only, depth first; an unlistable root gives an empty list, and a stop
     * returns what was found so far.
     */
    private List<File> findAllFiles(File root) {
        List<File> ret = new ArrayList<>(100);
        File[] children = root.listFiles();
        if (children == null) {
            return ret;
        }
        for (File file : children) {
            if (mExit) {
                break;
            }
            //获取文件的名字
            String name = file.getName();
            //跳过 . 和 ..
            if (".".equalsIgnoreCase(name) || "..".equalsIgnoreCase(name)) {
                continue;
            }
            if (file.isDirectory()) {
                ret.addAll(findAllFiles(file));
            } else {
                ret.add(file);
            }
        }
        return ret;
    }

    /**
     * 模拟扫描
     */
    private void smooth(long size, int loop, CleanItem item) {
        // Resets the size, adds size/loop per step with a 20 to 39 ms pause, then sets the exact
        // size to restore what truncating step dropped. It never reads mExit, so a stop waits for
        // all steps and pauses of the current item.
        fireOnBeginScanItem(item);
        final Random rand = new Random();
        item.setSize(0);

        long step = (long) ((double) size / loop);
        for (int i = 0; i < loop; i++) {
            item.setSize(item.getSize() + step);
            fireOnScanSizeChanged(); //扫描大小回调
            ThreadUtil.sleep(rand.nextInt(20) + 20);
        }

        item.setSize(size);
        item.setStatus(2);
        // About 1 s before and 0.2 s after the end callback, so each item takes at least 1.2 s.
        ThreadUtil.sleep(rand.nextInt(20) + 1000);
        fireOnEndScanItem(item);
        ThreadUtil.sleep(rand.nextInt(20) + 200);
    }

    /**
     * Every fire method reads mListener once, when the event happens; with no listener set the
     * event is dropped, and a later setListener does not redirect callbacks already posted.
     */
    private void fireOnCanceled() {
        final ScannerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onCanceled(Scanner.this);
                }
            });
        }
    }

    private void fireOnCompleted() {
        final ScannerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onCompleted(Scanner.this);
                }
            });
        }
    }

    private void fireOnScanSizeChanged() {
        final ScannerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onScanSizeChanged(Scanner.this);
                }
            });
        }
    }

    private void fireOnScanFileChange(final String path) {
        final ScannerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onScanFileChange(Scanner.this, path);
                }
            });
        }
    }

    private void fireOnBeginScanItem(final CleanItem item) {
        final ScannerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onBeginScanItem(Scanner.this, item);
                }
            });
        }
    }

    private void fireOnEndScanItem(final CleanItem item) {
        final ScannerListener listener = mListener;
        if (listener != null) {
            AppThreadQueue.shareInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onEndScanItem(Scanner.this, item);
                }
            });
        }
    }
}
