package com.sylabex.king;

import android.content.Intent;

import com.ralrobex.quickclean.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Start command of the Unity side (README): UnitySplashActivity, as the Unity app launches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartUnitySide {
    @Test
    public void start() throws Exception {
        Screens.follow(new Intent(RuntimeEnvironment.getApplication(), UnitySplashActivity.class), 1);
    }
}
