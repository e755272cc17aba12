/*
 * Base for app dialogs. A subclass supplies a layout id and binds the inflated view in
 * onCreateView, while show builds an AlertDialog from the stored builder, sizes and dims its
 * window, and installs that view. show first checks the host activity and refuses a second dialog
 * while one is showing. It then ties dismissal to the owner's lifecycle through a shared observer.
 * cancelable must be set before show, because it is read only when the dialog is created.
 */
package com.company.baselib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.company.baselib.ui.dialog.IDialog;
import com.company.baselib.utils.DeviceUtil;

public abstract class BaseDialog implements IDialog {
    private static final String TAG = "BaseDialog";
    protected Context mContext;
    protected AlertDialog.Builder mBuilder;
    protected Dialog mDialog;
    protected boolean cancelable = false;

    public BaseDialog(Context context) {
        this.mContext = context;
        mBuilder = new AlertDialog.Builder(context, R.style.Base_AlertDialogStyle);
    }

    public BaseDialog(Context context, int styleId) {
        this.mContext = context;
        mBuilder = new AlertDialog.Builder(context, styleId);
    }

    /**
     * Returns false for a null context, for an earlier dialog whose window is already gone, or for
     * an activity that is finishing or destroyed.
     */
    public boolean checkActivityValid() {
        if (mContext == null) {
            return false;
        }
        if (mDialog != null && mDialog.getWindow() == null) {
            return false;
        }
        Activity activity = (Activity) mContext;
        if (activity.isFinishing()) {
            return false;
        }
        if (activity.isDestroyed()) {
            return false;
        }
        return true;
    }

    public void dismissDialog() {
        if (mContext == null || mDialog == null || mDialog.getWindow() == null) {
            return;
        }
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            // Skips the dismiss while the activity is only finishing; once it is destroyed the
            // dialog is dismissed, so its window does not leak.
            if (!activity.isFinishing() || activity.isDestroyed()) {
                mDialog.dismiss();
            }
        } else {
            mDialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    @Override
    public void show(LifecycleOwner owner) {
        if (!checkActivityValid()) {
            Log.w(TAG, "Show dialog is err, activity invalid....");
            return;
        }
        if (isDialogShowing()) {
            Log.w(TAG, "Show dialog is err, is showing....");
            return;
        }
        // The one destroy observer is added once per owner, however often the dialog is shown.
        addLifecycleObserver(owner);
        // A new Dialog is built from the same builder on every show and replaces mDialog.
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The width is the screen width in pixels minus the pixel amount DeviceUtil.dip2px returns
        // for 48 dp. The background dim is set to 0.3.
        lp.width = dm.widthPixels - DeviceUtil.dip2px(mContext, 48f);
        window.setDimAmount(0.3f);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The view is inflated with no parent and handed to the subclass. Only then is it set as
        // the content, after show has already created the window.
        View view = inflater.inflate(setLayoutId(), null);
        onCreateView(view);
        window.setContentView(view);
    }

    /**
     * One observer instance per dialog; on the owner's destroy it dismisses whichever dialog is
     * current.
     */
    private final DefaultLifecycleObserver destroyObserver = new DefaultLifecycleObserver() {
        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            dismissDialog();
        }
    };

    protected void addLifecycleObserver(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(destroyObserver);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    protected abstract int setLayoutId();

    protected abstract void onCreateView(View rootView);
}
