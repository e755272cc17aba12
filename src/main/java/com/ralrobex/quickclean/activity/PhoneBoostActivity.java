/*
 * Drives a three-stage boost screen: a scan animation, then an app-icon slideshow, then a
 * finishing animation that hands off to the result screen through goThirdComplete. While the first
 * animation runs, intData collects non-system installed apps on a pool thread into a synchronized
 * list. When the second animation starts, loopApps reads that list on the main thread. Each
 * animation's end listener hides its page and starts the next animation, which fixes the order of
 * the stages. Both back paths go through showQuitDialog, and queued handler callbacks are cleared
 * when page two ends or is cancelled and when the activity is destroyed.
 */
package com.ralrobex.quickclean.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityPhoneboostBinding;
import com.ralrobex.quickclean.dialog.QuitDialog;
import com.ralrobex.quickclean.entity.AppBean;
import com.ralrobex.quickclean.listener.OnDialogListener;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.ThreadPoolHelper;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * 扫描，准备加速，展示apps，展示结果，跳转到下页
 * */
public class PhoneBoostActivity extends BaseActivity {

    private ActivityPhoneboostBinding mBinding;
    /**
     * The pool thread in intData writes this list and loopApps reads it on the main thread, hence
     * the synchronized wrapper. Entries arrive as the scan proceeds, so the list may be only
     * partly filled when the slideshow starts.
     */
    private List<AppBean> appBeans = Collections.synchronizedList(new ArrayList<>());
    /**
     * Bound to the main looper so the icon updates posted from loopApps run on the UI thread;
     * removeHandler clears everything queued on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the next app icon to show. It only increases and is never reset, so a later
     * loopApps call resumes from where the last one stopped.
     */
    private int mCurIndex;

    public static void open(Context context) {
        Intent intent = new Intent(context, PhoneBoostActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        mBinding = ActivityPhoneboostBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        EventUtils.hpbScanPage();

        ImmersionBar.with(this)
                .statusBarDarkFont(false, 1.0f)
                .init();

        ((ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams()).setMargins(0, DisplayUtils.getStatusHeight(this), 0, 0);

        // Both this icon and the hardware back key in onKeyDown open the same quit dialog instead
        // of leaving directly.
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.hpbbackBtn();
                showQuitDialog();
            }
        });

        mBinding.lavAnim1.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end of the first animation swaps page one for page two and starts the second
                // animation, whose start listener begins the icon slideshow.
                EventUtils.hpbcleanPage();
                //第一页完成后，跳转到第二页第三页结束后返回到结果页面
                EventUtils.hpboptmizePage();
                mBinding.llPage1.setVisibility(View.GONE);
                mBinding.llPage2.setVisibility(View.VISIBLE);
                mBinding.lavAnim2.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mBinding.lavAnim2.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The slideshow begins only when the second animation actually starts, so icons
                // cycle for as long as that animation plays.
                loopApps();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops the slideshow before moving to page three; otherwise queued icon updates
                // would keep changing ivIcon behind the third page.
                removeHandler();
                mBinding.llPage2.setVisibility(View.GONE);
                mBinding.llPage3.setVisibility(View.VISIBLE);
                mBinding.lavAnim3.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancelling the second animation also drops any queued icon updates.
                removeHandler();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mBinding.lavAnim3.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                EventUtils.hpboptmizedPage();
                // Reaching the end of the third animation is the only path from here to the result
                // screen, reached through the inherited goThirdComplete with this channel name.
                goThirdComplete("channel_phoneboost");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Posts a self-rescheduling runnable that fires every 200 ms on the main handler; each tick
     * shows the icon at mCurIndex and advances the index. Example: with 30 apps collected, the
     * icon changes every 200 ms and the loop stops after the 30th, about 6 s in, unless
     * removeHandler runs first. If a tick finds no entry at mCurIndex, it returns without
     * rescheduling, and the loop does not restart even if the scan adds apps later.
     */
    public void loopApps() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (appBeans.size() <= mCurIndex) {
                    return;
                }
                if (mHandler != null) {
                    AppBean appBean = appBeans.get(mCurIndex);
                    // The icon change is queued as its own message on the same main looper, so it
                    // runs right after this tick finishes.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.ivIcon.setBackground(appBean.getIcon());
                        }
                    });
                    // The next tick is scheduled before the increment below, but the increment
                    // still happens in this tick, so the next tick reads the following app.
                    mHandler.postDelayed(this, 200);
                }
                mCurIndex++;
            }
        }, 200);
    }

    @Override
    protected void intData() {
        // Clearing first keeps a previous scan's entries from mixing with the new ones.
        appBeans.clear();
        //获取手机内的非系统apps
        ThreadPoolHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                PackageManager packageManager = getPackageManager();
                List<PackageInfo> infos = packageManager.getInstalledPackages(0);
                for (PackageInfo info : infos) {
                    // Keeps only packages without FLAG_SYSTEM, so preinstalled system apps never
                    // appear in the slideshow.
                    if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        // The label and icon are loaded here on the pool thread because both are
                        // PackageManager calls that can be slow across many packages.
                        String appName = info.applicationInfo.loadLabel(packageManager).toString();
                        Drawable icon = info.applicationInfo.loadIcon(packageManager);
                        appBeans.add(new AppBean(appName, icon));
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is intercepted. Returning true consumes it, so the activity stays open
        // until the dialog is confirmed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showQuitDialog();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued slideshow runnables so none of them touches mBinding after the activity
        // is gone.
        removeHandler();
    }

    /**
     * Passing null to removeCallbacksAndMessages removes every callback and message on this
     * handler, not only the ones posted by loopApps.
     */
    public void removeHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void showQuitDialog() {
        // Confirm opens the main screen and then runs the normal back behaviour to close this one.
        // Cancel only logs an event and leaves the animations running.
        QuitDialog quitDialog = new QuitDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm() {
                EventUtils.hpbbackdialogstopTbn();
                MainActivity.open(PhoneBoostActivity.this);
                PhoneBoostActivity.this.onBackPressed();
            }

            @Override
            public void onCancel() {
                EventUtils.hpbbackdialogcancelTbn();
            }
        });

        // The dialog is shown only while the activity is not finishing, so it is never attached to
        // a closing window.
        if (!isFinishing()) {
            EventUtils.hpbbackDialog();
            quitDialog.show();
        }
    }
}
