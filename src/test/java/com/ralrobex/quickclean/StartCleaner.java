package com.ralrobex.quickclean;

import android.content.Intent;

import com.ralrobex.quickclean.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Start command of the cleaner (README): the launcher entry StartActivity, then each screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCleaner {
    @Test
    public void start() throws Exception {
        Screens.follow(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class), 6);
    }
}
