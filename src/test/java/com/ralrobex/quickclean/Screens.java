package com.ralrobex.quickclean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part for the start commands (README): launches an activity as Android would, follows
 * each activity it starts, prints each screen's class and visible texts and writes it as a PNG under
 * target/screens/. Not a test: surefire leaves the start classes out of `mvn test`.
 */
public final class Screens {
    private Screens() {
    }

    public static void follow(Intent first, int maxScreens) throws IOException, InterruptedException {
        Intent next = first;
        for (int i = 1; next != null && i <= maxScreens; i++) {
            Class<? extends Activity> type = activityClass(next);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            makeVisible(activity);
            show(activity, i);
            next = waitForNext(activity);
        }
    }

    /**
     * Runs the screen's timers (animations on the looper's clock, Rx timers on real threads) for up
     * to five seconds until it opens another activity of the app.
     */
    public static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int tick = 0; tick < 250; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            if (next != null) {
                System.out.println("  (opens outside the app: " + next + ")");
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Tells the activity's window that the app is visible, as the window manager does on a device:
     * Lottie plays nothing while it is not.
     */
    public static void makeVisible(Activity activity) {
        Object viewRoot = activity.getWindow().getDecorView().getParent();
        ReflectionHelpers.callInstanceMethod(viewRoot, "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(Activity activity, int index) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + index + ": " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, index + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
