/*
 * Confirm and cancel callbacks; QuitDialog calls both, each null-checked.
 */
package com.ralrobex.quickclean.listener;

public abstract class OnDialogListener {

    public abstract void onConfirm();

    public abstract void onCancel();
}
