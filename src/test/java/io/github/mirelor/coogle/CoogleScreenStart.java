/*
 * Builds MainActivity through its whole lifecycle, drains the main looper so that posted work
 * runs, then has ScreenProbe save the screen to the given path.
 */
package io.github.mirelor.coogle;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ScreenProbe;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start of the coogle settings screen under Robolectric (its host): opens the activity, lets the
 * LSPosed service stand-in connect, saves the screen as target/coogle-screen.png and prints the
 * texts it shows. Run with: mvn -q test -Dtest=CoogleScreenStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h900dp")
public class CoogleScreenStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs posted tasks, such as state updates, before the capture;
        // without it the picture may show the screen before they apply.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenProbe.save(activity, "target/coogle-screen.png");
    }
}
