/*
 * Runs a three-stage CPU cooling screen built on three animation views. When the first animation
 * ends, page two shows and its animation starts; when that one ends, page three and its animation
 * follow, and the end of the third reports the cpu channel to goThirdComplete. Meanwhile intData
 * fills appBeans on a pool thread, and loopApps, started with the second animation, steps through
 * that shared list on the main thread, swapping the shown icon every 200 ms. The handler is
 * cleared when the second animation ends or is cancelled and on destroy, which stops that loop.
 * Back and the arrow both open a quit dialog, and every finish posts event_battery_back.
 */
package com.ralrobex.quickclean.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivityCpuBinding;
import com.ralrobex.quickclean.dialog.QuitDialog;
import com.ralrobex.quickclean.entity.AppBean;
import com.ralrobex.quickclean.listener.OnDialogListener;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.DisplayUtils;
import com.ralrobex.quickclean.utils.EventUtils;
import com.ralrobex.quickclean.utils.ThreadPoolHelper;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CpuActivity extends BaseActivity {

    private ActivityCpuBinding mBinding;
    /**
     * A pool thread in intData writes this list and the handler runnable in loopApps reads it, so
     * it is wrapped as synchronized; each add, get and size call is locked on its own.
     */
    private List<AppBean> appBeans = Collections.synchronizedList(new ArrayList<>());
    /**
     * Bound to the main looper, so every runnable it runs, including the icon updates, executes on
     * the UI thread; removeHandler clears everything pending on it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the next icon to show; it only grows and is never reset, so a second run of
     * loopApps in the same activity continues from where the first stopped.
     */
    private int mCurIndex;

    @Override
    protected View getLayout() {
        mBinding = ActivityCpuBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, CpuActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventUtils.hcpuscanPage();
        // Light status bar icons, and the action bar is pushed down by the status bar height so it
        // sits below the status bar instead of under it.
        ImmersionBar.with(this).statusBarDarkFont(false, 1.0f).init();
        ((ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams()).setMargins(0,DisplayUtils.getStatusHeight(this),0,0);

        // The arrow logs its event and asks for confirmation rather than closing the screen
        // directly.
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.hcpubackBtn();
                showQuitDialog();
            }
        });

        // Only onAnimationEnd acts for stage one: it hides page one, shows page two and starts the
        // second animation, whose start begins the icon loop.
        mBinding.lavAnim1.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                EventUtils.hcpucleanPage();
                EventUtils.hcpuoptmizePage();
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

        // Stage two owns the icon loop: start begins it, and both end and cancel clear the handler
        // so no further icon swaps run.
        mBinding.lavAnim2.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                loopApps();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The handler is cleared before page two is hidden, so no more icons are swapped
                // even if entries remain in the list.
                removeHandler();
                mBinding.llPage2.setVisibility(View.GONE);
                mBinding.llPage3.setVisibility(View.VISIBLE);
                mBinding.lavAnim3.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                removeHandler();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The end of stage three is the exit of the whole flow: it logs the optimized event and
        // hands the cpu channel key to goThirdComplete.
        mBinding.lavAnim3.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                EventUtils.hcpuoptmizedPage();
                goThirdComplete("channel_cpu");
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void intData() {
        // The list is emptied before the new scan adds to it, so entries from an earlier call are
        // not kept.
        appBeans.clear();

        // Package listing and label and icon loading run off the main thread; entries appear one
        // by one as they are added, so loopApps may start before the scan is done.
        ThreadPoolHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
                for (PackageInfo item : packageInfos) {
                    // only user-installed apps
                    if ((item.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        // Label and icon are loaded here on the worker thread, so the main thread
                        // only sets a ready Drawable.
                        String name = item.applicationInfo.loadLabel(getPackageManager()).toString();
                        Drawable icon = item.applicationInfo.loadIcon(getPackageManager());
                        appBeans.add(new AppBean(name, icon));
                    }
                }
            }
        });
    }

    /**
     * Schedules a runnable that reposts itself: each tick, 200 ms apart, shows the icon at
     * mCurIndex and advances it. With three apps loaded, ticks at 200, 400 and 600 ms show icons
     * 0, 1 and 2; the tick at 800 ms finds size 3 <= index 3 and returns without reposting.
     */
    public void loopApps() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Returning here does not repost, so the loop ends once the index reaches the list
                // size at that moment.
                if (appBeans.size() <= mCurIndex) {
                    return;
                }
                if (mHandler != null) {
                    AppBean appBean = appBeans.get(mCurIndex);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.ivIcon.setBackground(appBean.getIcon());
                        }
                    });
                    // Reposting this same runnable keeps the loop going until the list runs out or
                    // removeHandler cancels it.
                    mHandler.postDelayed(this, 200);
                }
                mCurIndex++;

            }
        }, 200);
    }

    @Override
    public void finish() {
        // The event is posted after super.finish on every close of this screen, including the
        // dialog's Stop path.
        super.finish();
        EventCenter.postEvent("event_battery_back");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the quit dialog and is consumed, so only the dialog's Stop closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending loop tick so no runnable touches mBinding after destruction.
        removeHandler();
    }

    /**
     * A null token removes every callback and message on mHandler, not only the loop runnable.
     */
    public void removeHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void showQuitDialog() {
        // Stop opens MainActivity first and then closes this screen through onBackPressed; a
        // direct onBackPressed call does not pass through onKeyDown, so it does not reopen the
        // dialog.
        QuitDialog dialog = new QuitDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm() {
                EventUtils.hcpubackdialogstopTbn();
                MainActivity.open(CpuActivity.this);
                onBackPressed();
            }

            @Override
            public void onCancel() {
                EventUtils.hcpubackdialogcancelTbn();
            }
        });
        // The dialog is built on every call but shown only while the activity is not finishing, so
        // a press during closing shows and logs nothing.
        if (!this.isFinishing()) {
            EventUtils.hcpubackDialog();
            dialog.show();
        }
    }
}
