/*
 * Checks that the app's ActivityManager singleton tracks the activity on top: each newly set-up
 * plain activity becomes the top, returning from the second makes the first the top again, and
 * once both are destroyed the top is null.
 */
package com.ralrobex.quickclean.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    @Test
    public void tracksTheActivityOnTop() {
        // CleanApp.onCreate has init'ed the tracker with the application.
        ActivityManager manager = ActivityManager.getInstance();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), manager.getTopActivity());

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), manager.getTopActivity());

        // Back from the second: the first resumes before the second is destroyed.
        second.pause();
        first.resume();
        // The second is stopped and destroyed only after the first has resumed, so its destruction
        // must not clear or override the first as top.
        second.stop().destroy();
        assertSame(first.get(), manager.getTopActivity());

        first.pause().stop().destroy();
        assertNull(manager.getTopActivity());
    }
}
