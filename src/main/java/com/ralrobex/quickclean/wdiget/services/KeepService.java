/*
 * Runs a foreground service whose ongoing notification shows memory use and battery temperature.
 * The notification has five tiles that open the boost, CPU, clean, battery and antivirus screens.
 * onCreate posts the notification, registers a battery-change receiver, sets AppConstants.ISNOTIFY
 * and registers OutReceiver, and onDestroy reverses these. The receiver rebuilds the whole
 * notification only when the whole-degree temperature changes, so the memory figure refreshes only
 * then.
 */
package com.ralrobex.quickclean.wdiget.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.activity.AntivirusActivity;
import com.ralrobex.quickclean.activity.BatteryActivity;
import com.ralrobex.quickclean.activity.CpuActivity;
import com.ralrobex.quickclean.activity.PhoneBoostActivity;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.constants.AppConstants;
import com.ralrobex.quickclean.utils.CommonUtil;
import com.ralrobex.quickclean.wdiget.receiver.OutReceiver;

public class KeepService extends Service {

    /**
     * Whole degrees Celsius from the latest battery broadcast; it stays 0 until the first one
     * arrives.
     */
    private int mTemperature;
    private String CHANNEL_ID = "keppClean";

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotification();
        temperatureReceiver = new TemperatureReceiver();
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
        // right away, usually replacing the initial 0.
        registerReceiver(temperatureReceiver, ifilter);
        AppConstants.ISNOTIFY = true;
        OutReceiver.register(this);

    }

    /**
     * Both branches post with id 1, so each call replaces the same foreground notification. On
     * Android O and later a low-importance channel must exist first; creating it again with the
     * same id does not add a second channel.
     */
    private void createNotification() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "主服务", NotificationManager.IMPORTANCE_LOW);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            nm.createNotificationChannel(channel);
            startForeground(1, new Notification.Builder(this).setOngoing(true).setCustomContentView(getRemoteView())
                    .setChannelId(CHANNEL_ID)
                    .setWhen(System.currentTimeMillis())
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.drawable.icon).build());
            return;
        }
        startForeground(1, new Notification.Builder(this).setOngoing(true).setContent(getRemoteView())
                .setWhen(System.currentTimeMillis()).setSmallIcon(R.drawable.icon).setSound(null).build());
    }


    private RemoteViews getRemoteView() {
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.custom_notify_view);
        mRemoteViews.setTextViewText(R.id.tvBoost, CommonUtil.getMemory(this) + "%");
        // Each tile gets its own request code, 1 to 5, and FLAG_UPDATE_CURRENT lets every rebuild
        // reuse the matching pending intent.
        mRemoteViews.setOnClickPendingIntent(R.id.llBoost, PendingIntent.getActivity(KeepService.this, 1,
                new Intent(KeepService.this, PhoneBoostActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        mRemoteViews.setTextViewText(R.id.tvCpu, mTemperature + "℃");
        mRemoteViews.setOnClickPendingIntent(R.id.llCpu, PendingIntent.getActivity(KeepService.this, 2, new Intent(KeepService.this, CpuActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        mRemoteViews.setOnClickPendingIntent(R.id.llClean, PendingIntent.getActivity(KeepService.this, 3, new Intent(KeepService.this, CleanActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        mRemoteViews.setOnClickPendingIntent(R.id.llBattery, PendingIntent.getActivity(KeepService.this, 4, new Intent(KeepService.this, BatteryActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        mRemoteViews.setOnClickPendingIntent(R.id.llAntivirus, PendingIntent.getActivity(KeepService.this, 5, new Intent(KeepService.this, AntivirusActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        return mRemoteViews;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppConstants.ISNOTIFY = false;
        // The field is cleared after unregistering, and OutReceiver is unregistered to match its
        // register call in onCreate.
        if (temperatureReceiver != null) {
            unregisterReceiver(temperatureReceiver);
            temperatureReceiver = null;
        }
        OutReceiver.unregister(this);
    }


    private TemperatureReceiver temperatureReceiver;

    class TemperatureReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // battery temperature is reported in tenths of a degree Celsius
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            if (mTemperature != temperature) {
                mTemperature = temperature;
                createNotification();
            }
        }
    }


}
