package com.ralrobex.quickclean.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import com.ralrobex.quickclean.listener.OnSizeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CommonUtil {

    /**
     * Random int from min to max, both included. Callers pass max first.
     */
    public static int getRandomNum(int max, int min) {
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * Used RAM as a whole percentage of total RAM, truncated (79.9 gives 79).
     */
    public static int getMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return (int) ((info.totalMem - info.availMem) * 100 / (double) info.totalMem);
    }

    /**
     * Sums the files in every app's external cache folder on a pool thread, so the listener is
     * called on that thread, not the main one.
     */
    public static void getCacheSize(final Context context, final OnSizeListener listener) {
        ThreadPoolHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long size = 0;
                for (File dir : findCacheDirs(context)) {
                    for (File file : findAllFiles(dir)) {
                        size += file.length();
                    }
                }
                listener.onCallBack(size);
            }
        });
    }

    /**
     * Free bytes of external storage.
     */
    public static long getExternalAvailableSize() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
    }

    /**
     * When this app was first installed, in ms since the epoch.
     */
    public static long getInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The external cache folder of every app, found the way Scanner finds them: this app's own
     * ".../Android/data/<pkg>/cache" is split at the package name, and the part after it is
     * looked for in each folder under ".../Android/data/". Empty without external storage.
     */
    static List<File> findCacheDirs(Context context) {
        List<File> dirs = new ArrayList<>();
        File ownCacheDir = context.getExternalCacheDir();
        if (ownCacheDir == null) {
            return dirs;
        }
        String cachePath = ownCacheDir.getAbsolutePath();
        String packageName = context.getPackageName();
        int pkgIndex = cachePath.indexOf(packageName);
        String cacheSuffix = cachePath.substring(pkgIndex + packageName.length());
        File[] apps = new File(cachePath.substring(0, pkgIndex)).listFiles();
        if (apps != null) {
            for (File app : apps) {
                File cacheDir = new File(app, cacheSuffix);
                if (cacheDir.isDirectory()) {
                    dirs.add(cacheDir);
                }
            }
        }
        return dirs;
    }

    /**
     * Plain files under root, in all subfolders.
     */
    static List<File> findAllFiles(File root) {
        List<File> files = new ArrayList<>();
        File[] children = root.listFiles();
        if (children == null) {
            return files;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                files.addAll(findAllFiles(file));
            } else {
                files.add(file);
            }
        }
        return files;
    }
}
