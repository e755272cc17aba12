/*
 * Shows the junk size found by AutoScanActivity and lets the user clean it up or skip to the main
 * screen. open stores the size in the intent under "totalSize". initView reads it back, formats it
 * and splits the number and the unit into two views. Each button logs an event, opens the next
 * screen and finishes this one; intData has nothing to load.
 */
package com.ralrobex.quickclean.autoscan;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.databinding.ActivityAutoscanCompleteyesBinding;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.ByteUnitFormat;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.gyf.immersionbar.ImmersionBar;

public class CompleteYesActivity extends BaseActivity {

    /**
     * Size read from the intent. It is 0 when the extra is absent, and ByteUnitFormat then formats
     * it like any other value.
     */
    private long totalSize;
    private ActivityAutoscanCompleteyesBinding mBinding;

    public static void open(Context context,long totalSize){
        Intent intent = new Intent(context,CompleteYesActivity.class);
        // This key must match the one read in initView.
        intent.putExtra("totalSize",totalSize);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        mBinding = ActivityAutoscanCompleteyesBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        EventUtils.atcleanupPage();
        ImmersionBar.with(this)
                .statusBarDarkFont(true,1f)
                .init();
        ((ViewGroup.MarginLayoutParams)mBinding.rlActionBar.getLayoutParams()).setMargins(0, DisplayUtils.getStatusHeight(this),0,0);
        totalSize = getIntent().getLongExtra("totalSize",0);
        // Element 0 goes to the number view and element 1 to the unit view.
        String[] totalArr = ByteUnitFormat.format(totalSize);
        mBinding.tvNum.setText(totalArr[0]);
        mBinding.tvUnit.setText(totalArr[1]);
        mBinding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.atcleanupSkipBtn();
                MainActivity.open(CompleteYesActivity.this);
                finish();
            }
        });
        mBinding.llCleanUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.atcleanupBtn();
                CleanActivity.open(CompleteYesActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void intData() {

    }
}
