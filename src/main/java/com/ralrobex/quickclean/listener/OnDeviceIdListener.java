/*
 * Single callback delivering one string result named oaid.
 */
package com.ralrobex.quickclean.listener;

public interface OnDeviceIdListener {

    void onResult(String oaid);
}
