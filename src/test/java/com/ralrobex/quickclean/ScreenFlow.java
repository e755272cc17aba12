package com.ralrobex.quickclean;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralrobex.quickclean.activity.StartActivity;
import com.ralrobex.quickclean.main.MainActivity;
import com.ralrobex.quickclean.utils.SpHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Walks the cleaner's screens for the screen tests as Android would: starts, timers, next screens. */
public final class ScreenFlow {
    private ScreenFlow() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A fresh install: SpHelper's preferences and EventBus's sticky events are process-wide, so
     * earlier tests' values would otherwise stay.
     */
    public static void freshInstall() {
        ReflectionHelpers.setStaticField(SpHelper.class, "pref", null);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Starts the activity the intent names and shows it to the user. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.makeVisible(activity);
        return activity;
    }

    /**
     * Runs the main looper and the app's real-time threads until done holds, for at most about 20 s
     * (counted in sleeps: Robolectric's System.nanoTime follows the looper's clock).
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 1000 && !held; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }

    /** The text a screen's TextView shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next activity the app starts, waiting for it. */
    public static Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A later launch from the launcher, through the splash to the main screen. */
    public static MainActivity launchMain(boolean storageGranted) throws Exception {
        if (storageGranted) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        SpHelper.getInstance(app()).putBoolean("isAppFirst", false);
        open(new Intent(app(), StartActivity.class));
        open(next());
        return open(next());
    }

    /**
     * Leaves a cache file of another app where the Scanner looks: in the other app's folder beside
     * this app's, under the part of this app's external cache path after its package name. On a
     * device that is ".../Android/data/<app>/cache"; Robolectric's ".../external-cache/<pkg>-cache"
     * gives ".../external-cache/<app>/-cache".
     */
    public static File junk(String app, String path, int size) throws IOException {
        String ownCache = app().getExternalCacheDir().getAbsolutePath();
        String pkg = app().getPackageName();
        int at = ownCache.indexOf(pkg);
        File appDir = new File(ownCache.substring(0, at) + app);
        File file = new File(new File(appDir, ownCache.substring(at + pkg.length())), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
