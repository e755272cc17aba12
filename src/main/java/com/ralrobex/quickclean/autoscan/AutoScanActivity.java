/*
 * Drives a scan screen that plays up to three JSON animations in a row while a Scanner totals junk
 * sizes, then asks AdAgent for an interstitial ad and moves on to one of two result screens.
 * BaseActivity.onCreate calls initView, which starts the first animation, and then intData, which
 * starts the scan. The animation listener moves mCurAnimPos from 0 to 1 to 2, and every ad outcome
 * routes to goComplete. When the ad is done, the value of mCurAnimPos picks the result screen. The
 * third animation and the scan both need the storage permission.
 */
package com.ralrobex.quickclean.autoscan;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.ad.AdAgent;
import com.ralrobex.quickclean.ad.IAdListener;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.constants.AppConstants;
import com.ralrobex.quickclean.databinding.ActivityAutoscanBinding;
import com.ralrobex.quickclean.entity.CleanItem;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.Scanner;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class AutoScanActivity extends BaseActivity {

    private boolean isScaning;//是否正在扫描
    private Scanner mScanner;
    /**
     * The list handed to the Scanner; onScanSizeChanged re-reads each item's size from it.
     */
    private List<CleanItem> cleanItems = new ArrayList<>();//清理项
    /**
     * Sum of item sizes at the last onScanSizeChanged. goComplete passes it on as it stands, so it
     * can be a partial total, and it stays 0 if no change was reported.
     */
    private long mCleanupSize;//清理大小
    private ActivityAutoscanBinding mBinding;
    /**
     * Animation stage: 0 while the first plays, 1 during the second, 2 during the third. Only 2
     * leads to CompleteYesActivity.
     */
    private int mCurAnimPos;

    public static void open(Context context) {
        Intent intent = new Intent(context, AutoScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        // Must be assigned here, because BaseActivity.onCreate calls getLayout before initView,
        // which reads mBinding.lavAnim.
        mBinding = ActivityAutoscanBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        EventUtils.autoscanPage();
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 1f)
                .init();
        // Each onAnimationEnd looks at the stage that just finished and either loads the next JSON
        // file and advances mCurAnimPos, or shows the ad.
        mBinding.lavAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(mCurAnimPos ==0){
                    mBinding.lavAnim.setAnimation("FisrtScan2.json");
                    mBinding.lavAnim.playAnimation();
                    mCurAnimPos = 1;
                }else if(mCurAnimPos ==1){
                    // Without storage permission the chain stops after the second animation with
                    // mCurAnimPos still 1, so goComplete later opens CompleteNoActivity.
                    if(AndPermission.hasPermission(AutoScanActivity.this, AppConstants.STORAGE)){
                        mBinding.lavAnim.setAnimation("FisrtScan3.json");
                        mBinding.lavAnim.playAnimation();
                        mCurAnimPos = 2;
                    }else{
                        showInsertAd();
                    }
                }else if(mCurAnimPos ==2){
                    // If the screen is already closing when the third animation ends, no ad is
                    // requested and goComplete never runs.
                    if(isFinishing()){
                        return;
                    }
                    showInsertAd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The stage counter starts at its default of 0, which matches this first file.
        mBinding.lavAnim.setAnimation("FisrtScan1.json");
        mBinding.lavAnim.playAnimation();
    }

    @Override
    protected void intData() {
        // Without permission no items are built and no scan starts, so mScanner stays null
        // (onDestroy checks for this) and mCleanupSize stays 0.
        if(!AndPermission.hasPermission(this, AppConstants.STORAGE)){
            return;
        }
        List<CleanItem> items = new ArrayList<>();
        items.add(new CleanItem(getString(R.string.Clean_Memory), 1, R.drawable.clean_memory, R.drawable.clean_memory_normal, 0));
        items.add(new CleanItem(getString(R.string.Cache_File), 2, R.drawable.clean_cache, R.drawable.clean_cache_normal, 0));
        items.add(new CleanItem(getString(R.string.Advertising_Rubbish), 3, R.drawable.clean_advertising, R.drawable.clean_advertising_normal, 0));
        items.add(new CleanItem(getString(R.string.Unloading_Residue), 4, R.drawable.clean_uploading, R.drawable.clean_uploading_normal, 0));
        items.add(new CleanItem(getString(R.string.System_Garbage), 5, R.drawable.clean_system, R.drawable.clean_system_normal, 0));
        // Clearing first keeps the list at exactly five items even if intData runs again on the
        // same instance.
        cleanItems.clear();
        cleanItems.addAll(items);
        mScanner = new Scanner();
        mScanner.setListener(new Scanner.ScannerListener() {
            @Override
            public void onBeginScanItem(Scanner scanner, CleanItem item) {

            }

            @Override
            public void onScanFileChange(Scanner scanner, String srcPath) {

            }

            @Override
            public void onScanSizeChanged(Scanner scanner) {
                //计算扫描到的总大小
                long totalSize = 0;
                // Recomputed from scratch on every change rather than adding a delta, so repeated
                // calls never double-count.
                for (CleanItem item : cleanItems) {
                    totalSize += item.getSize();
                }
                mCleanupSize = totalSize;
            }

            @Override
            public void onEndScanItem(Scanner scanner, CleanItem item) {

            }

            @Override
            public void onCanceled(Scanner scanner) {

            }

            @Override
            public void onCompleted(Scanner scanner) {
                isScaning = false;
            }
        });
        isScaning = true;
        mScanner.start(cleanItems);
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A scan still running is stopped, so its thread lets go of this screen.
        if (mScanner != null) {
            mScanner.stop();
        }
    }
    public void showInsertAd(){
        // All three outcomes (closed, failed to show, failed to load) lead to goComplete, so the
        // flow moves on whether or not an ad appears.
        AdAgent.getInstance(this).showInsertAd(this, new IAdListener() {
            @Override
            public void onCloseAd() {
                goComplete();
            }

            @Override
            public void onShowFail() {
                goComplete();
            }

            @Override
            public void onLoadFail() {
                goComplete();
            }
        });
    }

    /**
     * 动画播放完毕
     */
    private void goComplete() {
        // Example: with permission the third animation set mCurAnimPos to 2, so the ad's close
        // opens CompleteYesActivity with the summed size. Without permission the stage is 1 and
        // CompleteNoActivity opens instead, as it also does when the screen is already finishing.
        // Both branches finish this screen.
        if (mCurAnimPos == 2 && !isFinishing()) {
            CompleteYesActivity.open(this, mCleanupSize);
            finish();
        } else {
            CompleteNoActivity.open(this);
            finish();
        }
    }
}
