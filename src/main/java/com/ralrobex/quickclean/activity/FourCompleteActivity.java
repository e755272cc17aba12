/*
 * Shows the completion screen for one of four cleaning flows, chosen by the channle string extra
 * that open passes in. initView matches that key against four channel constants to log the page
 * event, set the title texts and hide the card for the flow just finished. It then fills the four
 * recommendation cards with figures from CommonUtil.getRandomNum and wires each card button to
 * open its flow and finish this screen. A native ad is requested into adspace. Back and the arrow
 * both return to MainActivity, and finish posts event_battery_back only for the battery channel.
 */
package com.ralrobex.quickclean.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.ad.AdAgent;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityFourcompleteBinding;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.CommonUtil;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;
import com.gyf.immersionbar.ImmersionBar;

public class FourCompleteActivity extends BaseActivity {

    /**
     * Read in initView and again in finish; null when the extra is missing, in which case no
     * branch matches and finish posts nothing.
     */
    private String channle;
    private ActivityFourcompleteBinding mBinding;

    @Override
    protected View getLayout() {
        mBinding = ActivityFourcompleteBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    /**
     * Stores the channel under the extra key channle, which initView reads back.
     */
    public static void open(Context context, String channle) {
        Intent intent = new Intent(context, FourCompleteActivity.class);
        intent.putExtra("channle", channle);
        context.startActivity(intent);
    }

    @Override
    protected void intData() {

    }

    @Override
    protected void initView() {

        channle = getIntent().getStringExtra("channle");
        ImmersionBar.with(this).statusBarDarkFont(false, 1.0f).init();
        ((ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams()).setMargins(0, DisplayUtils.getStatusHeight(this), 0, 0);

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is opened before this screen closes, so leaving lands on the main
                // screen.
                MainActivity.open(FourCompleteActivity.this);
                onBackPressed();
            }
        });

        // The ad request is made on each creation of the screen, whatever the channel.
        AdAgent.getInstance(this).showNativeAd(mBinding.adspace, null);

        // Only the four known keys are handled, and any other value, null included, keeps the
        // layout's default titles and all four cards. Hiding the matching card stops the screen
        // from offering the flow just completed.
        if ("channel_antivirus".equals(channle)) {
            EventUtils.havcompletePage();
            mBinding.tvTitle.setText("Antivirus");
            mBinding.tvOptimizeTitle.setText("ALL Safe");
            mBinding.tvSubTitle.setText("All apps are scanned");
            mBinding.rlAntivirus.setVisibility(View.GONE);
        } else if ("channel_battery".equals(channle)) {
            EventUtils.hbcompletePage();
            mBinding.tvTitle.setText("Battery Saver");
            mBinding.tvOptimizeTitle.setText("OPTOMIZED");
            mBinding.tvSubTitle.setText("Battery Saved");
            mBinding.rlBattery.setVisibility(View.GONE);
        } else if ("channel_phoneboost".equals(channle)) {
            EventUtils.hpbcompletePage();
            mBinding.tvTitle.setText("Phone Boost");
            mBinding.tvOptimizeTitle.setText("OPTOMIZED");
            mBinding.tvSubTitle.setText("RAM freed");
            mBinding.rlPhoneboost.setVisibility(View.GONE);
        } else if ("channel_cpu".equals(channle)) {
            EventUtils.hcpucompletePage();
            mBinding.tvTitle.setText("CPU Cooler");
            mBinding.tvOptimizeTitle.setText("Cooled Down");
            mBinding.tvSubTitle.setText("CPU Temperature  is 48℃");
            mBinding.rlCpu.setVisibility(View.GONE);
        }

        // Each card's figure comes from CommonUtil.getRandomNum rather than from any device
        // reading, and is drawn again each time the screen is created.
        int virusCount = CommonUtil.getRandomNum(25, 20);

        // Html.fromHtml renders the font tag, so only the number takes the highlight colour.
        mBinding.tvAntivirusContent.setText(Html.fromHtml("Nearly <font color='#FF3A5B'>" + virusCount + "</font> mobile phone viruses were detected last year. Scan to keep your phone safe"));

        int ramPercent = CommonUtil.getRandomNum(80, 40);

        mBinding.tvPhoneBoostContent.setText(Html.fromHtml("RAM usage is up to <font color='#FF3A5B'>" + ramPercent +"%</font> and phone runs slower.Boost now!"));

        int appCount = CommonUtil.getRandomNum(100, 10);

        mBinding.tvBatteryContent.setText(Html.fromHtml("<font color='#FF3A5B'>" + appCount +"</font> apps are consuming power ,optimize now for longer battery life."));

        int cpuTemperature = CommonUtil.getRandomNum(30, 20);

        mBinding.tvCpuContent.setText(Html.fromHtml("The CPU temperature reaches <font color='#FF3A5B'>" + cpuTemperature +"℃</font>, try using CPU Cooler to cool down your phone!"));

        // Each card button starts its flow and then finishes this screen so it does not stay
        // behind; for the battery channel that finish also posts the battery event.
        mBinding.tvAntivirusScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AntivirusActivity.open(FourCompleteActivity.this);
                finish();
            }
        });
        mBinding.tvPhoneboostOptomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneBoostActivity.open(FourCompleteActivity.this);
                finish();
            }
        });
        mBinding.tvBatteryOptomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BatteryActivity.open(FourCompleteActivity.this);
                finish();
            }
        });
        mBinding.tvCpuOptomize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CpuActivity.open(FourCompleteActivity.this);
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Posting after super.finish and only for channel_battery means every close path, whether
        // back, arrow or card button, sends the event for that channel.
        super.finish();
        if ("channel_battery".equals(channle)) {
            EventCenter.postEvent("event_battery_back");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: it opens MainActivity and then calls onBackPressed directly, which
        // does not come through onKeyDown again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.open(this);
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
