/*
 * Application entry point that sets up app-wide services. It keeps a static reference to itself,
 * installs MultiDex and, during onCreate, registers the activity tracker and activates AppMetrica.
 * After a 200 ms delay on the main thread it posts a sticky preinit event, sets the isHighWorth
 * preference and starts KeepService. Other classes reach the instance through getInstance, which
 * returns null until onCreate has run.
 */
package com.ralrobex.quickclean;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.ralrobex.quickclean.utils.ActivityManager;
import com.ralrobex.quickclean.utils.SpHelper;
import com.ralrobex.quickclean.utils.eventbus.EventCenter;
import com.ralrobex.quickclean.wdiget.services.KeepService;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class CleanApp extends Application {
    private static CleanApp INSTANCE = null;
    private Handler handler = new Handler(Looper.getMainLooper());
    private static final String TAG = "CleanApp";

    public static CleanApp getInstance() {
        return INSTANCE;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes from secondary dex files load once the
        // app's own code starts running.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything reached from the rest of onCreate, or from the delayed task,
        // can already use getInstance.
        INSTANCE = this;
        // Runs 200 ms later on the main looper, so the activity tracker and AppMetrica set up
        // below are always in place first.
        handler.postDelayed(() -> {
            EventCenter.stickyEvent("event_preinit_success", 0);
            SpHelper.getInstance(this).putBoolean("isHighWorth", true);
            initAdMob();
        }, 200);
        ActivityManager.getInstance().init(this);
        initAppMetrica();
    }



    /**
     * Its only effect is to start KeepService; AskPrivacyActivity also calls it once the user
     * accepts the policy.
     */
    public void initAdMob() {
        startKeepService();
    }
    public void startKeepService() {
        Intent intent = new Intent(this, KeepService.class);
        // From Android 8.0 (API 26), startForegroundService is needed to start a service that goes
        // to the foreground, and that service must then call startForeground soon or the system
        // stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void initAppMetrica() {
        // AppMetrica accepts only a key in UUID form: this placeholder activates it; put the app's own key here.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);

    }
}
