package com.ralrobex.quickclean.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed app: its label and its icon.
 */
public class AppBean {
    private String name;
    private Drawable icon;

    public AppBean(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }
}
