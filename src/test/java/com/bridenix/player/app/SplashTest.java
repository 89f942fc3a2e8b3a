/*
 * Starts the app through its launcher intent, like LaunchApp, and checks that the splash
 * EngActivity runs its animation to the end, opens ListviweActivity and finishes itself. Waiting
 * real time in 50 ms steps lets the animation and its end callback run before the checks.
 */
package com.bridenix.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launcherAnimatesThenOpensTheListAndFinishes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        EngActivity splash = (EngActivity) LaunchApp.start(launch);

        Intent next = LaunchApp.waitForNextActivity(splash);

        assertEquals(ListviweActivity.class.getName(), next.getComponent().getClassName());
        // End state of the animation: growView scaled to 20 and shrinkView collapsed to 0, within
        // 0.01.
        assertEquals(20f, splash.growView.getScaleX(), 0.01f);
        assertEquals(0f, splash.shrinkView.getScaleY(), 0.01f);
        assertTrue(splash.isFinishing());
    }
}
