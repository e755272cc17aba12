/*
 * Builds a confirm/cancel dialog from values stored beforehand. setLayoutId names the ok/cancel
 * layout. onCreateView fills the given view with the title, message, button visibility, button
 * labels and click handlers. Each button dismisses the dialog and then calls its optional
 * listener. The setters only store values, so they take effect the next time onCreateView runs.
 */
package com.company.baselib.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.company.baselib.BaseDialog;
import com.company.baselib.R;
import com.company.baselib.ui.dialog.OnCancelListener;
import com.company.baselib.ui.dialog.OnOkListener;

/**
 * <pre>
 *     desc   : 确认/取消对话框
 * </pre>
 */
public class OkCancelDialog extends BaseDialog {

    private static final String TAG = "OkCancelDialog";

    private String title = "";
    private String message = "";
    private String leftButtonText = "";
    private String rightButtonText = "";
    private boolean leftButtonVisible = true;
    private boolean rightButtonVisible = true;
    private OnOkListener okListener;
    private OnCancelListener onCancelListener;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * When false, onCreateView replaces the message view's layout params to drop its bottom
     * margin.
     */
    private boolean messageMarginBottom = true;

    public OkCancelDialog(@NonNull Context context) {
        super(context);
    }

    public OkCancelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.base_dialog_ok_cancel;
    }

    @Override
    protected void onCreateView(final View view) {
        TextView textTitle = view.findViewById(R.id.dialog_title);
        TextView textMessage = view.findViewById(R.id.dialog_message);
        TextView textCancel = view.findViewById(R.id.dialog_cancel);
        TextView textOk = view.findViewById(R.id.dialog_ok);
        // An empty or null title hides the title view entirely, so the title takes no space.
        if (!TextUtils.isEmpty(title)) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        } else {
            textTitle.setVisibility(View.GONE);
        }

        textMessage.setText(message);
        // The new params replace all of the message's layout params, not just its bottom margin.
        // Width matches the parent, height wraps the content, and every other margin is also reset
        // to zero.
        if (!messageMarginBottom) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 0;
            textMessage.setLayoutParams(layoutParams);
        }

        if (leftButtonVisible) {
            textCancel.setVisibility(View.VISIBLE);
        } else {
            textCancel.setVisibility(View.GONE);
        }
        if (rightButtonVisible) {
            textOk.setVisibility(View.VISIBLE);
        } else {
            textOk.setVisibility(View.GONE);
        }

        // Only non-empty text overrides a button label. Null or empty text keeps the label the
        // layout defines, so the empty defaults leave the layout's labels as they are.
        if (!TextUtils.isEmpty(leftButtonText)) {
            textCancel.setText(leftButtonText);
        }
        if (!TextUtils.isEmpty(rightButtonText)) {
            textOk.setText(rightButtonText);
        }
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it closes even when no
                // cancel listener is set.
                dismissDialog();
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
        textOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as cancel: dismiss first, then the optional ok callback.
                dismissDialog();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });
        // The wrapper reads the field when the dialog is dismissed, so a null listener is skipped.
        // The dismiss listener must be set before the view is created to be forwarded.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    // -------------------------------------------
    //                 设置属性
    // -------------------------------------------

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageMarginBottom(boolean messageMarginBottom) {
        // Passing false removes the message's bottom margin; true, the default, leaves the layout
        // as defined.
        this.messageMarginBottom = messageMarginBottom;
    }

    public void setLeftButtonVisible(boolean leftButtonVisible) {
        // Hiding a button only sets its visibility to GONE. Its click listener is still attached.
        this.leftButtonVisible = leftButtonVisible;
    }

    public void setRightButtonVisible(boolean rightButtonVisible) {
        this.rightButtonVisible = rightButtonVisible;
    }

    public void setLeftButtonText(String leftButtonText) {
        this.leftButtonText = leftButtonText;
    }

    public void setRightButtonText(String rightButtonText) {
        this.rightButtonText = rightButtonText;
    }

    public void setOkListener(OnOkListener okListener) {
        this.okListener = okListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
