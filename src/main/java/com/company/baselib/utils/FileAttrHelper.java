/*
 * Static path and storage helpers. They split and join paths on '/', compare paths by canonical
 * form, filter media files by size and extension, and query storage through APIs chosen by SDK
 * level. getTotalSize(Context, long) uses the storage stats service on API 26 and above; below
 * that it rounds the given byte count up to a capacity tier. The isValid checks use
 * getFileExtLower, so format sets must hold extensions with their leading dot, cased exactly as in
 * the file name.
 */
package com.company.baselib.utils;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import java.io.File;
import java.util.Set;

public class FileAttrHelper {
    /**
     * Label that getFirstPath returns when the path has no directory segment below the base.
     */
    private static final String ROOT = "SDCARD";

    /**
     * Returns null for an empty or missing path, or when canonicalization throws; otherwise
     * symlinks and "." or ".." segments are resolved.
     */
    public static String getCanonicalPath(String path) {
        if(TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        if(!file.exists()) {
            return null;
        }

        String str = null;
        try {
            str = file.getCanonicalPath();
        } catch (Exception ignore) {
        }

        return str;
    }

    public static boolean isSameFile(String path1, String path2) {
        if(TextUtils.isEmpty(path1) || TextUtils.isEmpty(path2)) {
            return false;
        }

        // Identical strings match without touching the file system, so two equal paths to a
        // missing file still match; otherwise both must exist and canonicalize to the same string.
        if(path1.equals(path2)) {
            return true;
        }

        String newPath1 = getCanonicalPath(path1);
        String newPath2 = getCanonicalPath(path2);

        return !TextUtils.isEmpty(newPath1) && !TextUtils.isEmpty(newPath2) && newPath1.equals(newPath2);
    }

    /**
     * Appends '/' only when the path is an existing directory, so a missing path or a regular file
     * comes back unchanged; "/" is kept as is so it never becomes "//".
     */
    public static String unifyDir(String dir) {
        if(TextUtils.isEmpty(dir)) {
            return null;
        }
        if("/".equals(dir)){
            return dir;
        }

        File file = new File(dir);
        if(file.isDirectory() && !dir.endsWith("/")) {
            dir = dir + "/";
        }

        return dir;
    }

    /**
     * Puts exactly one '/' between the parts when name has at most one leading slash; ("/a", "/b")
     * gives "/a/b", and unifyDir then adds a trailing '/' if /a/b is an existing directory.
     */
    public static String concatPath(String path, String name) {
        if(TextUtils.isEmpty(path) || TextUtils.isEmpty(name)) {
            return null;
        }

        // suffix
        if(!path.endsWith("/")) {
            path += "/";
        }

        // prefix
        if(name.startsWith("/")) {
            name = name.substring(1);
        }

        return unifyDir(path + name);
    }

    public static String getBaseName(String path) {
        if(TextUtils.isEmpty(path)) {
            return path;
        }

        int index = path.lastIndexOf('/');
        // index <= 0 covers both no slash and a single slash at position 0, so "/a" comes back
        // whole; a trailing slash ("a/b/") also returns the whole input.
        if(index <= 0) {
            return path;
        }

        if(index + 1 >= path.length()) {
            return path;
        }

        return path.substring(index + 1);
    }

    // 返回上级目录的名字，带前导"/"符号
    public static String getParentPath(String path) {
        // The path needs a directory part, since File.getParent gives null otherwise;
        // "/sdcard/Music/a.mp3" gives "/Music".
        String parent = new File(path).getParent();

        return parent.substring(parent.lastIndexOf('/'));
    }

    /**
     * Expects path to start with base; ("/sdcard/DCIM/x.jpg", "/sdcard/") gives "DCIM", while a
     * file directly under base, or a base without a trailing slash (sub then starts with '/'),
     * gives ROOT.
     */
    public static String getFirstPath(String path, String base) {
        if(path.length() <= base.length()) {
            return ROOT;
        }

        String sub = path.substring(base.length());
        int index = sub.indexOf('/');
        if(index <= 0) {
            return ROOT;
        }

        return sub.substring(0, index);
    }

    // 直接返回上一级目录的名字
    public static String getRealParentPath(String path) {
        // Same lookup as getParentPath without the slash; "/sdcard/Music/a.mp3" gives "Music".
        String parent = new File(path).getParent();

        return parent.substring(parent.lastIndexOf('/') + 1);
    }

    public static String getRealParentPath(File file) {
        String parent = file.getParent();

        return parent.substring(parent.lastIndexOf('/') + 1);
    }

    // 文件后缀名字，带“.”号
    public static String getFileExtLower(String name) {
        // Only a dot after position 0 counts, so ".nomedia" and "README" give null; "a.MP3" gives
        // ".MP3" with its case kept.
        int i = name.lastIndexOf('.');
        if(i > 0) {
            return name.substring(i);
        }
        else {
            return null;
        }
    }

    /**
     * Unlike getFileExtLower, this drops the dot, returns the whole input when there is no dot,
     * and counts a leading dot, so ".nomedia" gives "nomedia".
     */
    public static String getFileExt(String s) {
        if (s == null) return null;
        int i = s.lastIndexOf('.');

        if (i != -1) {
            return s.substring(i + 1);
        }

        return s;
    }

    /**
     * True only if some app-specific external files directory exists on mounted removable storage.
     * Below KitKat paths stays null and below Lollipop the removable check is skipped, so both
     * give false; null entries stand for unavailable volumes and are skipped.
     */
    public static final boolean hasExtCard(Context context){
        boolean ret = false;
        File[] paths = null;
        try{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                paths = context.getExternalFilesDirs(null);
            }
        } catch (Exception ignore){

        }
        if(paths == null || paths.length == 0){
            return ret;
        }

        try{
            for(File f : paths){
                if(f != null && f.exists()){
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (Environment.isExternalStorageRemovable(f)) {
                            if ("mounted".equals(Environment.getExternalStorageState(f))) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        return ret;
    }

    public static final long getTotalSize(Context context, long total) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // total is used only on this pre-API-26 branch.
            return getTotalSize(total);
        }
        else {
            return getTotalSizeTarget26(context);
        }
    }

    public static final long getTotalSizeTarget26(Context context){
        // Stays 0 below API 26 or when the stats query throws.
        long total = 0;
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                StorageStatsManager storageStatsManager = context.getSystemService(StorageStatsManager.class);
                total = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
            }
        } catch (Throwable ignore) {
        }

        return total;
    }

    /**
     * Same checks as the public isValid, plus a required path prefix; files of 100 bytes or fewer
     * are rejected.
     */
    private static boolean isValid(String path, Set<String> formats, String root) {
        if(TextUtils.isEmpty(path)) {
            return false;
        }

        if(!path.startsWith(root)) {
            return false;
        }

        File file = new File(path);
        if(!file.exists())  { // file is exists
            return false;
        }

        if(file.length() <= 100) { // greater than 100B
            return false;
        }

        if(formats == null || !formats.contains(getFileExtLower(file.getName()))) { // is support format
            return false;
        }

        return true;
    }

    public static boolean isValid(String path, Set<String> formats) {
        if(TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if(!file.exists())  { // file is exists
            return false;
        }

        if(file.length() <= 100) { // greater than 100B
            return false;
        }

        // A name with no dot after position 0 yields a null extension, which passes only if
        // formats contains null.
        if(formats == null || !formats.contains(getFileExtLower(file.getName()))) { // is support format
            return false;
        }

        return true;
    }

    /**
     * Returns the duration metadata in milliseconds; any failure, including a missing key that
     * makes Long.valueOf throw, gives 0, and the retriever is released on every path.
     */
    public static long getDuring(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(path);
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return Long.valueOf(time);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception ignore) {
            }
        }
    }


    /**
     * 返回不小于 size 的最小容量档位（1、2、4 … 512 乘以 1024 的 N 次幂）
     */
    public static final long getTotalSize(long size){
        // i doubles from 1 to 512, then resets to 1 while k grows by 1024; for size 3000 the loop
        // passes 512, then tries 1024 and 2048, and returns 4096. A size of 1 or less returns 1.
        long i = 1;
        long k = 1;
        while (true){
            if(i * k >= size){
                return i * k;
            }
            i = i + i ;
            if(i > 512){
                k = k << 10;
                i = 1;
            }
        }
    }

}
