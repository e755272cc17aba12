/*
 * Opened when the auto scan ends before its third stage; it shows current RAM use and offers a
 * memory boost or a skip to the main screen. intData reads ActivityManager.MemoryInfo once and
 * formats the free and used bytes. It sets the arc, the percentage label and an HTML prompt from
 * one percent value, rounded down. Each button logs an event, opens its next screen and finishes
 * this one.
 */
package com.ralrobex.quickclean.autoscan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.activity.PhoneBoostActivity;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityAutoscanCompletenoBinding;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.ByteUnitFormat;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.gyf.immersionbar.ImmersionBar;

public class CompleteNoActivity extends BaseActivity {

    private String TAG = CompleteNoActivity.class.getSimpleName();
    private ActivityAutoscanCompletenoBinding mBinding;


    public static void open(Context context){
        Intent intent = new Intent(context, CompleteNoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        mBinding = ActivityAutoscanCompletenoBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        EventUtils.atboostnowPage();
        ImmersionBar.with(this)
                .statusBarDarkFont(true,1f)
                .init();
        ((ViewGroup.MarginLayoutParams)mBinding.rlActionBar.getLayoutParams()).setMargins(0, DisplayUtils.getStatusHeight(this),0,0);
        mBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.atboostnowSkipBtn();
                MainActivity.open(CompleteNoActivity.this);
                finish();
            }
        });
        mBinding.tvBoost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.atboostnowBtn();
                PhoneBoostActivity.open(CompleteNoActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void intData() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        long totalMem = memoryInfo.totalMem;
        long freeMem = memoryInfo.availMem;
        // Available memory counts as free; used is the rest of totalMem.
        long usedMem = totalMem - freeMem;

        // format returns at least two strings. Here they are shown joined in one view, while
        // CompleteYesActivity puts them in separate views.
        String[] freeArr = ByteUnitFormat.format(freeMem);
        String[] usedArr = ByteUnitFormat.format(usedMem);
        mBinding.tvFree.setText(freeArr[0]+freeArr[1]);
        mBinding.tvUsed.setText(usedArr[0]+usedArr[1]);

        // Multiplying by 1.0f forces float division, since long division would give 0. Example: 3
        // GB used of 4 GB gives 0.75, then 75. The int cast drops fractions, so 75.9 shows as 75.
        float percent = usedMem * 1.0f / totalMem;
        int prcent = (int) (percent * 100);
        mBinding.arcNum.setProgress(prcent);
        mBinding.tvProgress.setText(prcent+"%");


        // The font tag wraps only the number, so Html.fromHtml colours just the percentage.
        String ramPercent = "RAM usage is up to <font color=\'#FF3A5B\'>"+prcent+"%</font>. boost now!";
        mBinding.tvRamPrcent.setText(Html.fromHtml(ramPercent));
    }
}
