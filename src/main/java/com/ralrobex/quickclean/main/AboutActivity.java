/*
 * Shows the About screen: a back button, a version label and a privacy link that opens in an
 * external viewer. Each tap logs an analytics event before it acts. getLayout assigns mBinding, so
 * initView depends on getLayout having run first.
 */
package com.ralrobex.quickclean.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityAboutBinding;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 关于页
 */
public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding mBinding;

    @Override
    protected View getLayout() {
        // Inflated without a parent; the root is handed back to the base class as the content
        // view.
        mBinding = ActivityAboutBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {
        EventUtils.meaboutPage();
        // Light status bar text with the action bar pushed down by the status bar height, so the
        // bar sits below the system status area.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false, 1.f)
                .init();

        ((ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams())
                .setMargins(0, DisplayUtils.getStatusHeight(this), 0, 0);

        mBinding.tvCode.setText("版本号V1.106");

        mBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.ppBtn();
                // Fires an ACTION_VIEW intent for the policy URI, leaving it to whatever app
                // handles that URI.
                gotoPrivacyPage();
            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.meaboutpagebackBtn();
                onBackPressed();
            }
        });
    }

    private void gotoPrivacyPage() {
        Uri uri = Uri.parse("http://policy.example");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void open(Context context) {
        // Plain explicit intent with no extras; the caller's context starts the activity.
        context.startActivity(new Intent(context, AboutActivity.class));
    }

}
