/*
 * Shows a three-page battery scanning animation over the installed user apps. A worker thread
 * fills a synchronized list of app names and icons. The first animation's end reveals page two,
 * whose animation start runs loopApps to show one icon every 200 ms. The second animation's end or
 * cancel clears the handler; the third animation then plays, and its end passes control to
 * goThirdComplete with the battery channel. Leaving goes through QuitDialog, and every finish
 * posts event_battery_back.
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
import com.ralrobex.quickclean.databinding.ActivityBatteryBinding;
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

public class BatteryActivity extends BaseActivity {

    private ActivityBatteryBinding mBinding;
    /**
     * Synchronized since the pool thread in intData adds items while the main-thread loop reads
     * them by index.
     */
    private List<AppBean> appBeans = Collections.synchronizedList(new ArrayList<>());
    /**
     * Next position for loopApps; it rises by one on each tick that finds an item.
     */
    private int mCurIndex;
    /**
     * Uses the main looper so posted icon updates run on the UI thread, and a single removeHandler
     * call stops them all.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected View getLayout() {
        // mBinding is created here and used by initView and intData, so this must run first.
        mBinding = ActivityBatteryBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        EventUtils.hbscanPage();
        ImmersionBar.with(this).statusBarDarkFont(false, 1f).init();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.rlActionBar.getLayoutParams();
        // Top margin equal to the status bar height keeps the action bar clear of the status bar.
        layoutParams.setMargins(0, DisplayUtils.getStatusHeight(this), 0, 0);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.hbbackBtn();
                showQuitDialog();
            }
        });
        mBinding.lavAnim1.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                EventUtils.hbcleanPage();
                EventUtils.hboptmizePage();
                mBinding.llPage1.setVisibility(View.GONE);
                mBinding.llPage2.setVisibility(View.VISIBLE);
                // The lavAnim2 listener's start callback begins the icon loop.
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
                loopApps();

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling the loop first means no icon changes after page two is hidden; cancel
                // does the same without changing pages.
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
        mBinding.lavAnim3.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                EventUtils.hboptmizedPage();
                // Unlike the antivirus screen, no timestamp is saved at any stage here.
                goThirdComplete("channel_battery");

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
        appBeans.clear();
        ThreadPoolHelper.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
                for (PackageInfo packageInfo : packageInfos) {
                    // Skips apps flagged FLAG_SYSTEM; the costly label and icon loading stays on
                    // the pool thread.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        String appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                        Drawable icon = packageInfo.applicationInfo.loadIcon(getPackageManager());
                        appBeans.add(new AppBean(appName, icon));
                    }
                }
            }
        });
    }

    /**
     * Starts a self-repeating 200 ms tick. With two apps, icon 0 shows at 200 ms and icon 1 at 400
     * ms; at 600 ms index 2 equals size 2 and the chain stops. An empty list on the first tick
     * ends the loop immediately.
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
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.ivIcon.setBackground(appBean.getIcon());
                        }
                    });
                    // Queues the next tick; only the end of the list or removeHandler breaks the
                    // chain.
                    mHandler.postDelayed(this, 200);
                }
                mCurIndex++;
            }
        }, 200);
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, BatteryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Posted after super.finish, so the event fires each time this screen finishes, whether
        // through the quit dialog or any other path.
        EventCenter.postEvent("event_battery_back");
    }

    /**
     * Back shows the quit dialog and is consumed, so only the dialog's Stop closes the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听按下事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued ticks so none of them run against the views of a destroyed activity.
        removeHandler();
    }

    public void removeHandler() {
        if (mHandler != null) {
            // A null token clears all of this handler's pending callbacks and messages at once.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
    @Override
    protected void showQuitDialog() {
        QuitDialog quitDialog = new QuitDialog(this, new OnDialogListener() {
            @Override
            public void onConfirm() {
                EventUtils.hbbackdialogstopTbn();
                // MainActivity is launched before this screen leaves, so Stop always ends on the
                // main screen.
                MainActivity.open(BatteryActivity.this);
                onBackPressed();
            }

            @Override
            public void onCancel() {
                EventUtils.hbbackdialogcanceltbn();
            }
        });
        // No dialog is shown while the activity is finishing, because it could not attach to the
        // closing window.
        if (!isFinishing()) {
            EventUtils.hbbackDialog();
            quitDialog.show();
        }
    }
}
