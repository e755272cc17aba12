/*
 * Shows a progress bar that fills over about three seconds, then opens the main screen and closes
 * itself. startProgress runs an RxJava interval on the main thread that updates the bar on each
 * tick. The subscription is stored so that a second call does nothing and onDestroy can dispose
 * it. showInsertAd offers another route to the main screen, taken when an insert ad is closed.
 */
package com.ralrobex.quickclean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrobex.quickclean.ad.AdAgent;
import com.ralrobex.quickclean.ad.IAdListener;
import com.ralrobex.quickclean.base.BaseActivity;
import com.ralrobex.quickclean.databinding.ActivitySplashBinding;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.eventbus.BindEventBus;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/*
 * 开屏页
 */
@BindEventBus
public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding mBinding;
    private String TAG = "SplashActivity";
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Held so the countdown starts at most once and can be stopped in onDestroy, which keeps its
     * completion from opening MainActivity after this screen is gone.
     */
    private Disposable countdownDisposable;
    private int state;

    public static void open(final Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayout() {
        mBinding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        return mBinding.getRoot();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    protected void intData() {
        startProgress();
    }

    @Override
    public void onStickyEvent(EventCenter.BusEvent event) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void startProgress() {
        if (countdownDisposable != null) {
            return;
        }
        // intervalRange(0, 100, 0, 30 ms) emits 0 through 99 with no initial delay, one value
        // every 30 ms, so the last value arrives after 99 × 30 = 2970 ms and completion follows
        // it.
        countdownDisposable =
                Flowable.intervalRange(0, 100, 0, 30, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // toIntExact cannot overflow here because every emitted value is
                                // below 100.
                                mBinding.mProgressBar.setProgress(Math.toIntExact(aLong));
                            }
                        })
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // Completion opens the main screen first and then finishes this
                                // one, so the splash is not left on the back stack.
                                MainActivity.open(SplashActivity.this);
                                SplashActivity.this.finish();
                            }
                        })
                        .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels the remaining ticks along with the completion action.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    public void showInsertAd() {
        AdAgent.getInstance(SplashActivity.this)
                .showInsertAd(SplashActivity.this, new IAdListener() {
                    @Override
                    public void onShowAd() {
                        // The bar is hidden while the ad is on screen. Moving to the main screen
                        // waits for onCloseAd; the other callbacks keep IAdListener's empty
                        // defaults.
                        mBinding.mProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCloseAd() {
                        MainActivity.open(SplashActivity.this);
                        SplashActivity.this.finish();
                    }
                });
    }

}
