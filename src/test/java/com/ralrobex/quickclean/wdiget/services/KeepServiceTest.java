/*
 * Creates KeepService and checks what it does while alive and after destroy. Alive, it sets
 * AppConstants.ISNOTIFY, registers OutReceiver and its AppReceiver at runtime and shows a
 * foreground notification whose custom view gives memory use and battery temperature and has five
 * shortcuts, each opening one screen. Destroying it clears the flag and unregisters both
 * receivers. The readings are seeded first through the shadow ActivityManager and a sticky battery
 * broadcast.
 */
package com.ralrobex.quickclean.wdiget.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.activity.AntivirusActivity;
import com.ralrobex.quickclean.activity.BatteryActivity;
import com.ralrobex.quickclean.activity.CpuActivity;
import com.ralrobex.quickclean.activity.PhoneBoostActivity;
import com.ralrobex.quickclean.clean.CleanActivity;
import com.ralrobex.quickclean.constants.AppConstants;
import com.ralrobex.quickclean.wdiget.receiver.OutReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeepServiceTest {

    @Test
    public void showsMemoryTemperatureAndShortcutsWhileAlive() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 100;
        // 25 of 100 available means 75 percent used, the text tvBoost must show.
        memory.availMem = 25;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Sticky, so the service can read it on registering; 368 tenths of a degree is 36 in whole
        // degrees, shown as 36℃.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 368).putExtra(BatteryManager.EXTRA_LEVEL, 90));

        // Created as the system creates it after startForegroundService: in the foreground at once.
        ServiceController<KeepService> controller = Robolectric.buildService(KeepService.class).create();
        // Runs work the service posted to the main looper during onCreate before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppConstants.ISNOTIFY);
        assertTrue(receivers(app).contains(OutReceiver.class.getName()));
        assertTrue(receivers(app).contains(OutReceiver.class.getName() + "$AppReceiver"));
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        // Inflating the RemoteViews into a throwaway parent gives real views whose text and clicks
        // can be checked.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("75%", ((TextView) view.findViewById(R.id.tvBoost)).getText().toString());
        assertEquals("36℃", ((TextView) view.findViewById(R.id.tvCpu)).getText().toString());
        int[] shortcuts = {R.id.llBoost, R.id.llCpu, R.id.llClean, R.id.llBattery, R.id.llAntivirus};
        Class<?>[] screens = {PhoneBoostActivity.class, CpuActivity.class, CleanActivity.class, BatteryActivity.class, AntivirusActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            // Each click must start exactly its screen, matched by index with shortcuts.
            view.findViewById(shortcuts[i]).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        controller.destroy();
        // Destroy must undo each effect checked while alive.
        assertFalse(AppConstants.ISNOTIFY);
        assertFalse(receivers(app).contains(OutReceiver.class.getName()));
        assertFalse(receivers(app).contains(OutReceiver.class.getName() + "$AppReceiver"));
    }

    /**
     * Class names of receivers registered at runtime; AppReceiver is nested, hence the $ in its
     * name.
     */
    private static List<String> receivers(Application app) {
        List<String> names = new ArrayList<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            names.add(wrapper.getBroadcastReceiver().getClass().getName());
        }
        return names;
    }
}
