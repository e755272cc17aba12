/*
 * Single callback delivering one long size value.
 */
package com.ralrobex.quickclean.listener;

public interface OnSizeListener {

    void onCallBack(long size);
}
