/*
 * Settings screen whose only actions are going back and opening NotifySettingActivity, and it logs
 * an EventUtils event before each. initView also records a page event and moves the action bar
 * below the status bar.
 */
package com.ralrobex.quickclean.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivitySettingBinding;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.gyf.immersionbar.ImmersionBar;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding mBinding;

    public static void open(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        mBinding = ActivitySettingBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        EventUtils.setPage();
        // Light status bar text; the next line then sets the action bar's top margin to the status
        // bar height so it sits below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(false, 1.0f).init();
        ((ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams()).setMargins(0, DisplayUtils.getStatusHeight(this), 0, 0);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.setbackPage();
                onBackPressed();
            }
        });

        mBinding.ivNotifySet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.notsetBtn();
                // Starts the notification settings screen without finishing this one, so back
                // returns here.
                NotifySettingActivity.open(SettingActivity.this);
            }
        });
    }

    /**
     * Left empty because this screen has no stored state to load.
     */
    @Override
    protected void intData() {

    }
}
