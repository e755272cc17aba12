/*
 * Consent screen shown before the main flow. The start button goes on only when the privacy
 * checkbox is ticked: it then stores two preference flags, starts KeepService through CleanApp,
 * opens SplashActivity and closes itself. Ticking or clearing the box logs its state and hides or
 * shows a continue hint, and the policy link opens in an external viewer.
 */
package com.ralrobex.quickclean.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.ralrobex.quickclean.CleanApp;
import com.ralrobex.quickclean.ad.AdAgent;
import com.ralrobex.quickclean.ad.IAdListener;
import com.ralrobex.quickclean.autoscan.AutoScanActivity;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityAskprivacyBinding;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.SpHelper;
import com.gyf.immersionbar.ImmersionBar;

public class AskPrivacyActivity extends BaseActivity {

    private ActivityAskprivacyBinding mBinding;
    private final String TAG = AskPrivacyActivity.class.getSimpleName();

    @Override
    protected View getLayout() {
        mBinding = ActivityAskprivacyBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        EventUtils.startgrantPage();
        ImmersionBar.with(this).statusBarDarkFont(false, 1f).init();
        mBinding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the box unchecked, only the click event below is logged and the user stays
                // on this screen.
                if (mBinding.cbPrivacy.isChecked()) {
                    initShareSdk();
                }

                EventUtils.atstartBtn();
            }
        });
        mBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoPrivacyPage();
            }
        });
        mBinding.cbPrivacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The state is logged as 1 for checked and 0 for unchecked; tvContinue is visible
                // only while the box is unchecked.
                if (isChecked) {
                    EventUtils.PrivacyPolicyInput(1);
                    mBinding.tvContinue.setVisibility(View.GONE);
                } else {
                    EventUtils.PrivacyPolicyInput(0);
                    mBinding.tvContinue.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void intData() {

    }

    public void initShareSdk() {
        // Both flags are written before KeepService starts and the screen changes. finish removes
        // this screen from the back stack, so pressing back on the splash does not return here.
        SpHelper.getInstance(this).putBoolean("isAppFirst", false);
        SpHelper.getInstance(this).putBoolean("isHighWorth", true);
        CleanApp.getInstance().initAdMob();
        SplashActivity.open(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, AskPrivacyActivity.class);
        context.startActivity(intent);
    }

    private void gotoPrivacyPage() {
        Uri uri = Uri.parse("http://policy.example");
        // ACTION_VIEW on an http URI lets the system pick an app that can show web pages, usually
        // a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void goAutoScan() {
        AutoScanActivity.open(this);
        finish();
    }

    public void showInsertAd() {
        // Every outcome, whether the ad is closed, fails to load or fails to show, goes on to
        // AutoScanActivity, so the flow never stalls on the ad.
        AdAgent.getInstance(this).showInsertAd(this, new IAdListener() {
            @Override
            public void onCloseAd() {
                goAutoScan();
            }

            @Override
            public void onLoadFail() {
                goAutoScan();
            }

            @Override
            public void onShowFail() {
                goAutoScan();
            }
        });
    }
}
