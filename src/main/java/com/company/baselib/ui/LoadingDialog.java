/*
 * Shows a loading dialog with a spinning ring and a message, building its window content in show
 * instead of through a layout id. show dismisses any dialog already on screen, creates a new one,
 * sets the loading layout, binds the message and starts the ring. dismissDialog stops the ring
 * before delegating. Set the message before show, because it is read only there.
 */
package com.company.baselib.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.company.baselib.BaseDialog;
import com.company.baselib.R;
import com.company.baselib.widget.loading.LVCircularRing;

/**
 * <pre>
 *     desc   : 加载中对话框
 * </pre>
 */
public class LoadingDialog extends BaseDialog {
    private LVCircularRing circularRing;
    private String message;

    public void setMessage(String message) {
        this.message = message;
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int setLayoutId() {
        // Returns 0 because show sets the layout directly on the window.
        return 0;
    }

    @Override
    protected void onCreateView(View view) {
    }

    @Override
    public void dismissDialog() {
        // The ring is null until the first show, so this check is needed.
        if (null != circularRing) {
            circularRing.stopAnim();
        }
        super.dismissDialog();
    }

    @Override
    public void show(LifecycleOwner owner) {
        if (!checkActivityValid()) return;
        // The earlier dialog is dismissed and its ring animation stopped before a new one replaces
        // mDialog.
        if (isDialogShowing()) {
            dismissDialog();
        }
        addLifecycleObserver(owner);
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        // The content is set only after the dialog is shown, and the lookups below search this
        // layout.
        window.setContentView(R.layout.base_dialog_loading);
        circularRing = window.findViewById(R.id.iv_ring);
        TextView textView = window.findViewById(R.id.tv_message);
        textView.setText(message);
        circularRing.startAnim();

    }
}
