/*
 * Shows a quit-confirmation dialog that fills the screen and cannot be dismissed by the back key
 * or by an outside touch. It carries a banner ad and reports the user's choice through an
 * OnDialogListener.
 */
package com.ralrobex.quickclean.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.ad.AdAgent;
import com.ralrobex.quickclean.base.BaseDialog;
import com.ralrobex.quickclean.listener.OnDialogListener;
import com.ralrobex.quickclean.utils.DisplayUtils;

/**
 * 退出弹窗
 */
public class QuitDialog extends BaseDialog {

    /**
     * May be null; each click handler checks it before calling.
     */
    private OnDialogListener mListener;

    public QuitDialog(Context context, OnDialogListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
    }

    @Override
    public Builder createBuilder() {
        return new Builder()
                .layoutId(R.layout.dialog_quit)
                .widthFill(true)
                .heightFill(true)
                .gravity(Gravity.CENTER)
                .outTouchCancle(false)
                .backKeyCancel(false);
    }

    @Override
    public void createView() {
        // The base setup runs first, before any views are looked up or filled below.
        super.createView();

        // Loads a banner into the bannerAd view, sized from the screen width in dp with a second
        // value of 100.
        AdAgent.getInstance(getContext()).showBannerAd(
                findViewById(R.id.bannerAd),
                DisplayUtils.getScreenWidthDp(getContext()),
                100,
                null);

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses the dialog first and then notifies the listener.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        findViewById(R.id.tvStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only notifies the listener; this dialog does not dismiss itself on this
                // path, so it stays showing.
                if (mListener != null) {
                    mListener.onConfirm();
                }
            }
        });
    }
}
