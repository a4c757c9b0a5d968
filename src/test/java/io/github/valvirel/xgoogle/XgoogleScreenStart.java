/*
 * Renders the settings screen once for viewing: builds MainActivity, waits through ScreenProbe for
 * work on the activity's executor, then writes the drawn screen to a PNG under target. Native
 * graphics mode draws real pixels, and the tall w420dp-h2600dp window leaves room for the whole
 * screen.
 */
package io.github.valvirel.xgoogle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ScreenProbe;

/**
 * Start of the xgoogle settings screen under Robolectric (its host): opens the activity, lets the
 * LSPosed service stand-in connect, saves the screen as target/xgoogle-screen.png and prints the
 * texts it shows. Run with: mvn -q test -Dtest=XgoogleScreenStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h2600dp")
public class XgoogleScreenStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScreenProbe.settle(() -> activity.executor);
        ScreenProbe.save(activity, "target/xgoogle-screen.png");
    }
}
