package io.github.mirelor.coogle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.LifecyclePhase;

import static org.junit.Assert.assertEquals;

/** The screen's RESUMED checks (the assistant check on loading preferences) hold exactly while it is resumed. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTest {
    @Test
    public void lifecycleIsResumedOnlyWhileTheScreenIsResumed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(LifecyclePhase.RESUMED, activity.lifecycleTracker.currentState);

        controller.pause();
        assertEquals(LifecyclePhase.STARTED, activity.lifecycleTracker.currentState);

        controller.resume();
        assertEquals(LifecyclePhase.RESUMED, activity.lifecycleTracker.currentState);

        controller.pause().stop().destroy();
        assertEquals(LifecyclePhase.DESTROYED, activity.lifecycleTracker.currentState);
    }
}
