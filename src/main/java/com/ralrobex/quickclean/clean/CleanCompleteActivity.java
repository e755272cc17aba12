/*
 * Shows the result of a clean. It receives memory, storage and operating percentages as int extras
 * and writes each as a percent label. It also plays a Lottie-style animation: when that ends, the
 * first page is hidden, the second page with the figures is shown, and a native ad is requested
 * into its slot. The back icon and the back key both open MainActivity before leaving.
 */
package com.ralrobex.quickclean.clean;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.ad.AdAgent;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityCleanCompleteBinding;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.gyf.immersionbar.ImmersionBar;

public class CleanCompleteActivity extends BaseActivity {
    private ActivityCleanCompleteBinding mBinding;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The extra keys here must match the ones read in intData.
     */
    public static void open(Context context, int memory, int storage, int operating) {
        Intent intent = new Intent(context, CleanCompleteActivity.class);
        intent.putExtra("memory", memory);
        intent.putExtra("storage", storage);
        intent.putExtra("operating", operating);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        mBinding = ActivityCleanCompleteBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false, 1).init();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams();
        lp.setMargins(0, DisplayUtils.getStatusHeight(this), 0, 0);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.open(CleanCompleteActivity.this);
                onBackPressed();
            }
        });

        // Logs an event when the animation starts. At its end it logs again and swaps from the
        // animation page to the results page.
        mBinding.lavAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                EventUtils.hcoptmizedPage();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                EventUtils.hccompletePage();
                // The ad is requested only once the animation has ended, into the second page's ad
                // slot.
                AdAgent.getInstance(CleanCompleteActivity.this).showNativeAd(mBinding.adspace, null);
                mBinding.flPage1.setVisibility(View.GONE);
                mBinding.llPage2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mBinding.lavAnim.playAnimation();
    }

    @Override
    protected void intData() {
        // A missing extra shows as 0%.
        mBinding.tvMemory.setText(getIntent().getIntExtra("memory", 0) + "%");
        mBinding.tvSpeed.setText(getIntent().getIntExtra("operating", 0) + "%");
        mBinding.tvSpace.setText(getIntent().getIntExtra("storage", 0) + "%");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Unlike CleanActivity, this does not return early. After opening MainActivity and calling
        // onBackPressed, the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.open(this);
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
}
