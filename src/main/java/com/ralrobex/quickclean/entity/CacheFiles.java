/*
 * Pairs a package name with a list of File objects, set through the constructor or setters. The
 * list reference is stored and returned as given, with nothing copied.
 */
package com.ralrobex.quickclean.entity;

import java.io.File;
import java.util.List;

public class CacheFiles {
    private String packageName;
    private List<File> cacheFiles;

    public CacheFiles() {
    }

    public CacheFiles(String packageName, List<File> cacheFiles) {
        this.packageName = packageName;
        this.cacheFiles = cacheFiles;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<File> getCacheFiles() {
        return cacheFiles;
    }

    public void setCacheFiles(List<File> cacheFiles) {
        this.cacheFiles = cacheFiles;
    }
}
