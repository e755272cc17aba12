/*
 * Broadcasts boot-completed from the application and checks that the receiver the manifest
 * declares for it starts KeepService.
 */
package com.ralrobex.quickclean.wdiget.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ralrobex.quickclean.wdiget.services.KeepService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsKeepService() {
        Application app = RuntimeEnvironment.getApplication();
        // Drops services started while the app came up, so the next started service can only come
        // from the broadcast.
        shadowOf(app).clearStartedServices();
        // Delivered through the manifest's receiver, as the system does after boot.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered on the main looper, so it is idled before reading.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(KeepService.class.getName(), started.getComponent().getClassName());
    }
}
