/*
 * Checks that the test application is the program's own application class, and that the splash
 * screen starts the welcome screen once its delayed work has run.
 */
package com.nortaro.coolring;

import android.app.Activity;

import com.nortaro.coolring.mvp.view.activity.SplashActivity;
import com.nortaro.coolring.mvp.view.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The application starts and the launcher hands on to the welcome screen. */
public class StartTest extends AppTest {

    @Test
    public void launcherHandsOnToWelcome() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Activity splash = launch(SplashActivity.class);
        // Moves the main looper clock on by 200 ms so work the splash posted with a delay can run;
        // without it, next would find no started screen.
        idle(200);
        Activity welcome = next(splash);
        assertEquals(WelcomeActivity.class, welcome.getClass());
    }
}
