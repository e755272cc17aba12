/*
 * Entry activity with no layout. It starts KeepService unless AppConstants.ISNOTIFY is set, sends
 * the first launch to the privacy screen and later launches to the splash screen, then finishes at
 * once.
 */
package com.ralrobex.quickclean.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrobex.quickclean.CleanApp;
import com.ralrobex.quickclean.constants.AppConstants;
import com.ralrobex.quickclean.utils.SpHelper;
import com.ralrobex.quickclean.wdiget.services.KeepService;

public class StartActivity extends AppCompatActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!AppConstants.ISNOTIFY){
            Intent intent = new Intent(this, KeepService.class);
            // From Android 8.0 (API 26) the service is started with startForegroundService; older
            // versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }

        }

        boolean isAppFirst = SpHelper.getInstance(CleanApp.getInstance()).getBoolean("isAppFirst", true);

        if (isAppFirst) {
            // The flag is cleared before the privacy screen opens, so that screen appears only on
            // the first launch even if the user leaves it early.
            SpHelper.getInstance(CleanApp.getInstance()).putBoolean("isAppFirst", false);
            AskPrivacyActivity.open(this);
        }else {
            SplashActivity.open(this);
        }
        finish();
    }


}
