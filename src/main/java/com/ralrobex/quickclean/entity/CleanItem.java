package com.ralrobex.quickclean.entity;

/**
 * One junk category of the scan. Type 1 memory, 2 cache files, 3 advertising rubbish, 4 uploading
 * residue, 5 system garbage. Status 0 idle, 1 scanning, 2 done. Size is in bytes.
 */
public class CleanItem {
    private String title;
    private int type;
    private int icon;
    private int iconnormal;
    private long size;
    private int status;

    public CleanItem(String title, int type, int icon, int iconnormal, long size) {
        this.title = title;
        this.type = type;
        this.icon = icon;
        this.iconnormal = iconnormal;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Icon shown once the item is done.
     */
    public int getIcon() {
        return icon;
    }

    /**
     * Icon shown while the item is idle or being scanned.
     */
    public int getIconnormal() {
        return iconnormal;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
