/*
 * Sends one EventUtils event and catches it where the AppMetrica SDK hands reports to its service,
 * through a stub Binder registered for MetricaService. The main looper is idled in a polling loop
 * so the SDK's queued work runs, and each Bundle received is flattened into a text report that is
 * searched for the event. The started-service queue then yields the SDK's bind intent, which the
 * manifest must resolve to MetricaService.
 */
package com.ralrobex.quickclean.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.yandex.metrica.MetricaService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventUtilsTest {

    @Test
    public void eventReachesAppMetricaWithTheAppKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Plays AppMetrica's own process (":Metrica", nothing leaves the machine): the SDK that
        // CleanApp activated binds to its service and hands each report over as a Bundle.
        final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
        Binder metricaProcess = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.yandex.metrica.IMetricaService");
                if (code != 1 && data.readInt() != 0) { // every call but the first carries one Bundle
                    Bundle bundle = Bundle.CREATOR.createFromParcel(data);
                    // Set before keySet unparcels the values, so classes of the SDK can be loaded.
                    bundle.setClassLoader(MetricaService.class.getClassLoader());
                    StringBuilder report = new StringBuilder();
                    for (String key : bundle.keySet()) {
                        report.append(bundle.get(key)).append('\n');
                    }
                    reports.add(report.toString());
                }
                return true;
            }
        };
        // Any bind to MetricaService now returns the stub, so reports reach onTransact.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MetricaService.class), metricaProcess);

        EventUtils.chargenotswBtn(false);

        String sent = null;
        // At most 500 rounds 20 ms apart, about 10 s, ending once a report names the event.
        for (int i = 0; i < 500 && sent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            // Iterating a synchronized list needs its lock, as the binder side may add reports
            // meanwhile.
            synchronized (reports) {
                for (String report : reports) {
                    if (report.contains("chargenotswBtn")) {
                        sent = report;
                    }
                }
            }
        }
        assertTrue(String.valueOf(sent), sent != null && sent.contains("{\"value\":false}")
                && sent.contains("00000000-0000-0000-0000-000000000000"));
        // The manifest declares the service the SDK binds to.
        Intent bind = shadowOf(app).getNextStartedService();
        // Other services may have been started before it, so intents are skipped until the one
        // with the SDK's interface action.
        while (!"com.yandex.metrica.IMetricaService".equals(bind.getAction())) {
            bind = shadowOf(app).getNextStartedService();
        }
        assertEquals(MetricaService.class.getName(), app.getPackageManager().resolveService(bind, 0).serviceInfo.name);
    }
}
