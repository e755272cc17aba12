/*
 * Base screen class. onCreate registers with EventCenter when the subclass carries @BindEventBus,
 * sets the view from getLayout, and then calls initView and intData in that order; onDestroy
 * unregisters. It also offers a quit dialog and a helper that jumps to FourCompleteActivity and
 * closes the current screen.
 */
package com.ralrobex.quickclean.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.quickclean.activity.FourCompleteActivity;
import com.ralrobex.quickclean.dialog.QuitDialog;
import com.ralrobex.quickclean.listener.OnDialogListener;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.eventbus.BindEventBus;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    public static final int PERMISSIONS_REQUEST = 1007;//权限跳转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventCenter.register(this);
        }
        // Order matters: subclasses create their view binding in getLayout, and initView and then
        // intData use it.
        setContentView(getLayout());
        initView();
        intData();
    }

    /**
     * 初始化布局
     */
    protected abstract View getLayout();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void intData();

    /**
     * 关闭时弹窗退出
     */
    protected void showQuitDialog() {
        QuitDialog dialog = new QuitDialog(this
                , new OnDialogListener() {
            @Override
            public void onConfirm() {
                MainActivity.open(BaseActivity.this);
                // onBackPressed is dispatched virtually, so a subclass override decides whether
                // this screen closes. AutoScanActivity's override, for one, does nothing.
                onBackPressed();
            }

            @Override
            public void onCancel() {

            }
        });
        // Skips attaching the dialog window to an activity that is already closing.
        if(!isFinishing()){
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventCenter.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter.BusEvent event) {

    }

    /**
     * Being sticky, this also receives the last sticky BusEvent that was posted before
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(EventCenter.BusEvent event) {

    }

    /**
     * Does nothing when the screen is already finishing, so a second call does not open another
     * completion screen.
     */
    protected  void goThirdComplete(String finishTitle){
        if(!isFinishing()){
            FourCompleteActivity.open(this,finishTitle);
            finish();
        }
    }
}
