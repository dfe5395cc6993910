/*
 * Starts the app from its launcher activity and waits for the splash to start its next screen. It
 * then builds that screen and checks that it is Register showing its tap prompt.
 */
package com.solbedor.yadav.med;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher activity, its splash waited out, and the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashOpensTheFirstScreen() throws Exception {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        Activity screen = Screens.open(Screens.nextStarted(splash));
        // Runs queued work until the splash has finished as well, so it is not left behind the
        // screen it opened.
        Screens.idleUntil(splash::isFinishing);

        System.out.println("Reached: " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(Screens.content(screen))) {
            System.out.println("  " + text);
        }
        assertEquals(Register.class, screen.getClass());
        assertTrue(Screens.texts(Screens.content(screen)).contains("Tap to register"));
    }
}
