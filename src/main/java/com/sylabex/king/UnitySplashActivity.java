/*
 * Unity's launch activity. It covers the player with a static splash image, starts preloading a
 * splash ad in onCreate, and shows that ad only when Unity later calls showAd, reporting click,
 * show and close through a static SplashAction. It also runs runtime permission requests for login
 * (phone state) and ads (storage and location), reporting the outcome through a static
 * PermissionAction from onRequestPermissionsResult. Every view change is posted to the main
 * looper. Views are removed by hideScene once the ad closes, fails to show, or was never loaded.
 */
package com.sylabex.king;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.sylabex.king.encrypt.AESEncrypt;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class UnitySplashActivity extends UnityPlayerActivity {


    /**
     * Assigned to the running activity in onCreate; getInstance creates a separate object only if
     * it is called before that happens.
     */
    public static UnitySplashActivity instance = null;// 本类的对象实例
    public static UnitySplashActivity getInstance() {
        if (instance == null) {
            synchronized (UnitySplashActivity.class) {
                if (instance == null)
                    instance = new UnitySplashActivity();
            }
        }
        return instance;
    }

    /**
     * Static, set by showAd before gmSplashAd.showAd is posted, so the listener callbacks that
     * report show, click and close find it set.
     */
    private static SplashAction splashAction;
    private ImageView bgView;

    private String splashKey = "YOUR_SPLASH_AD_UNIT_ID";
    GMSplashAd gmSplashAd;
    private ViewGroup adViewGroup;
    /**
     * Load timeout in milliseconds passed to the ad slot: 3500 ms.
     */
    int AD_TIME_OUT = 3500;
    /**
     * Written only by the load callbacks. showAd reads it, so a load still pending when showAd
     * runs is handled as a failure.
     */
    private boolean isLoadSucceed = false;
    /**
     * Set true by onAdShow; adClose builds the ecpm parameter string only when it is true.
     */
    private boolean isShowAd = false;
    private boolean isClick =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so code running during the steps below can already reach this activity
        // through getInstance.
        instance = this;
        // The splash image is queued first so it covers the player before the ad loads.
        // PermissionInit only computes missing permissions and requests none.
        AddDefaultView();
        PermissionInit();
        loadSplashAd();
    }

    void AddDefaultView() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after onCreate returns. FIT_XY stretches the image to
                // the full screen without keeping its aspect ratio.
                bgView = new ImageView(UnityPlayer.currentActivity);
                bgView.setImageResource(R.drawable.splash_screen);
                bgView.setScaleType(ImageView.ScaleType.FIT_XY);
                mUnityPlayer.addView(bgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        });
    }

    /**
     * 添加广告预览布局
     */
    void AddAdView() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Keeps repeated showAd calls from stacking several containers; deleteView resets
                // the field so a later call can add a fresh one.
                if (adViewGroup != null)
                    return;
                adViewGroup = new FrameLayout(UnityPlayer.currentActivity);
                FrameLayout.LayoutParams adParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                adParam.gravity = Gravity.CENTER;
                adViewGroup.setLayoutParams(adParam);
                // Added after bgView, so the ad container is drawn above the splash image.
                mUnityPlayer.addView(adViewGroup);
            }
        });
    }

    /**
     * 删除背景和广告预览布局
     */
    void deleteView() {
        // Fields are nulled after removal, so calling this again is harmless.
        if (bgView != null) {
            mUnityPlayer.removeView(bgView);
            bgView = null;
        }
        if (adViewGroup != null) {
            mUnityPlayer.removeView(adViewGroup);
            adViewGroup = null;
        }
    }

    /**
     * AES加密
     */
    public String Aesencry(String content) {
        //加密
        return AESEncrypt.encrypt(content, "utf-8");
    }

    /**
     * 隐藏场景
     */
    public void hideScene() {
        log("hideScene");
        // deleteView changes the view tree, so it is always posted to the main looper whatever
        // thread calls hideScene.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deleteView();
            }
        });
    }

    /**
     * 关闭广告
     */
    void adClose()
    {
        // Stays empty when no ad was shown. Otherwise it becomes "isClick,platformId,ecpm", for
        // example "true," followed by the platform id and the pre-ecpm string.
        String param = "";
        if(isShowAd)
        {
            String ecpm = gmSplashAd.getPreEcpm();
            String PlatformId  = gmSplashAd.getAdNetworkPlatformId() ;
            log("ecpm:"+ecpm+"  PlatformId:"+PlatformId);
            param =  isClick + ",";
            param = param + PlatformId + ",";
            param = param + ecpm;
        }
        // Unity is told about the close before the splash views are removed.
        splashAction.onClose(isShowAd,param);
        hideScene();
    }

    /**
     * 显示广告
     */
    public void showAd(SplashAction action) {
        splashAction = action;
        if (isLoadSucceed) {
            // AddAdView posts its runnable first, and the main looper runs posts in order, so
            // adViewGroup already exists when gmSplashAd.showAd runs.
            AddAdView();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    gmSplashAd.showAd(adViewGroup);
                }
            });
        } else {
            // Covers a failed, timed-out or still pending load: the splash is removed and Unity
            // gets isShown false with an empty param.
            hideScene();
            splashAction.onClose(false,"");
        }
    }

    /**
     * 初始化开屏加载广告
     */
    public void loadSplashAd() {
        Point point = new Point();
        int screenWidth =0;
        int screenHight =0;
        // getRealSize needs API 17. On older versions both sizes stay 0, so the check below always
        // switches to UIUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay().getRealSize(point);//硬件真实分辨率(实际图层分辨率)
            screenWidth = point.x;
            screenHight = point.y;
        }
        // If either dimension is under 1000, both are replaced by the UIUtils values. For example,
        // a 720x1280 real size fails on its width, so the UIUtils width and height are used
        // instead.
        if(screenWidth<1000 || screenHight<1000)
        {
            screenWidth = UIUtils.getScreenWidth(this);
            screenHight = UIUtils.getScreenHeight(this);
        }
        gmSplashAd = new GMSplashAd(UnityPlayer.currentActivity, splashKey);
        //设置开屏广告监听
        gmSplashAd.setAdSplashListener(new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                log(" onAdClicked");
                 // Recorded for the first field of the parameter string built in adClose.
                 isClick = true;
                splashAction.onClick();
            }

            @Override
            public void onAdShow() {
                log(" onAdShow");
                isShowAd =true;
                splashAction.onShow();
            }

            @Override
            public void onAdShowFail(AdError adError) {
                log(" onAdShowFail: code:" + adError.code + "   message:" + adError.message);
                // A show failure reports the close directly, without adClose, so param stays empty
                // even if a click happened.
                isShowAd =false;
                splashAction.onClose(false,"");
                hideScene();
            }

            @Override
            public void onAdSkip() {
                log(" onAdSkip");
                // Skip and dismiss both go through adClose, so Unity gets the same close report
                // either way.
                adClose();
            }

            @Override
            public void onAdDismiss() {
                log(" onAdDismiss");
                adClose();
            }
        });
        // The ad image size uses the screen size computed above, and AD_TIME_OUT bounds the load.
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setUseSurfaceView(true)
                .setSplashPreLoad(true)
                .setImageAdSize(screenWidth,screenHight)
                //代码位超时时间
                .setTimeOut(AD_TIME_OUT)
                //设置跳过按钮类型
                .setSplashButtonType(1)
                .setDownloadType(1)
                .build();
        // The load callbacks only record success; nothing is shown until Unity calls showAd.
        gmSplashAd.loadAd(adSlot, null, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                log("onSplashAdLoadFail: code:" + adError.code + "   message:" + adError.message);
                isLoadSucceed = false;
            }

            @Override
            public void onSplashAdLoadSuccess() {
                log( " onSplashAdLoadSuccess");
                isLoadSucceed = true;
            }

            @Override
            public void onAdLoadTimeout() {
                log(" onAdLoadTimeout");
                isLoadSucceed = false;
            }
        });
    }

    private void log(String content) {
        Log.e("Splash", "--splash" + content);
    }

    /**
     * permissions holds the candidates for the current request and mPermissionList the subset not
     * yet granted. LoginPermission and AdPermisstion clear and refill both.
     */
    List<String> permissions = new ArrayList<>();
    List<String> mPermissionList = new ArrayList<>();

    /**
     * 初始化所有权限
     */
    void PermissionInit() {
        // READ_PHONE_STATE is asked for only below API 29, which matches GetIMEI returning "" from
        // API 29 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        //检查权限
        for (int i = 0; i < permissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(this, permissions.get(i)) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions.get(i));
            }
        }
    }

    /**
     * Request codes that let onRequestPermissionsResult tell a login request from an ad request.
     */
    private static final int loginCode = 1006;
    private static final int adCode = 1007;
    /**
     * Static and single: a new request replaces the previous listener, so only the latest caller
     * receives a result.
     */
    private static PermissionAction permissionListener = null;

    /**
     * 登录权限
     */
    public void LoginPermission(PermissionAction permissionAction) {
        permissionListener = permissionAction;
        // Clearing keeps entries from PermissionInit or an earlier request out of this request.
        permissions.clear();
        // 权限列表清空
        mPermissionList.clear();
        //获取登录权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        //检查权限
        for (int i = 0; i < permissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, permissions.get(i)) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions.get(i));
            }
        }
        // When nothing is missing, including API 29+ where the login list is empty, the result is
        // reported immediately with no system dialog.
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            toUnity(true);
        } else {//请求权限方法
            // The local array shadows the permissions field; only the ungranted subset is
            // requested.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(UnityPlayer.currentActivity, permissions, loginCode);
        }
    }

    /**
     * 广告权限
     */
    public void AdPermisstion(PermissionAction permissionAction) {
        log("开始请求广告权限");
        permissionListener = permissionAction;
        permissions.clear();
        // 权限列表清空
        mPermissionList.clear();
        //获取广告权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        //检查权限
        for (int i = 0; i < permissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity, permissions.get(i)) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions.get(i));
            }
        }
        if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            toUnity(true);
        } else {//请求权限方法
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            ActivityCompat.requestPermissions(UnityPlayer.currentActivity, permissions, adCode);
        }
    }

    /**
     * 反馈给Unity权限
     */
    void toUnity(boolean isGranted) {
        // Logs whether no listener is registered; with none, the result is dropped.
        log((permissionListener == null) + "权限 toUnity");
        if (permissionListener != null) {
            log("给Unity 发送权限" + isGranted);
            permissionListener.onPermission(isGranted);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("登录权限结果：" + requestCode);
        log((permissionListener == null) + "权限 toUnity");
        // Any other request code is ignored, and no listener is called for it.
        switch (requestCode) {
            case loginCode:
                boolean isDenied = false;
                // A single non-granted entry makes the result false. An empty grantResults array
                // leaves isDenied false and reports true.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//有权限被拒绝
                        isDenied = true;
                    }
                }
                if (isDenied)
                    toUnity(false);
                else
                    toUnity(true);
                break;
            case adCode:
                boolean adIsDenied = false;
                // Same rule as the login branch: one denial anywhere makes the result false.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//有权限被拒绝
                        adIsDenied = true;
                    }
                }
                log("广告权限结果：" + adIsDenied);
                if (adIsDenied)
                    toUnity(false);
                else
                    toUnity(true);
                break;
        }
    }


    /**
     * [引导用户至设置界面手动打开权限]
     */
    public void showSettingDialog(final Context context) {
        log(" 权限失败 showSettingDialog");
        // The dialog cannot be cancelled, so the user has to tap one of the two buttons.
        new AlertDialog.Builder(UnityPlayer.currentActivity)
                .setCancelable(false)
                .setTitle("权限请求")
                .setMessage("缺少权限，无法正常工作。现在去打开？")
                .setPositiveButton("授予", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Opens this app's details page in system settings, built from the given
                    // context's package name.
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    startActivityForResult(intent, 1);
                }).setNegativeButton("取消", (dialog, which) -> {
            // nothing;
        }).show();
    }

}
