/*
 * Tests the hooks that SystemUiHookTest leaves out: the Settings power menu check, the clock
 * editor entries bound when a class is loaded, the application context the module keeps, and the
 * system server's voice interaction service. Each test starts from the cleared state TestHost
 * prepares and installs hooks through a newly loaded module entry. It then drives the targets
 * through XposedModule.call so the installed hookers run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.android.settings.gestures.PowerMenuSettingsUtils;

import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The module's other hooks: settings, clock editor, application context and system server. */
@RunWith(RobolectricTestRunner.class)
public class ModuleHookTest extends TestHost {
    @Test
    public void powerMenuSettingsFollowTheAssistantSetting() throws Exception {
        load("com.android.settings", TestHost.class.getClassLoader());
        assertEquals(true, call(PowerMenuSettingsUtils.class, "isLongPressPowerForAssistantEnabled", null, app));
        // With the setting at 1 the hooked check reports disabled. The hooked setter then returns
        // true, and the next check reads enabled again.
        Settings.Secure.putInt(app.getContentResolver(), "disable_google_asssist_power_wakeup", 1);
        assertEquals(false, call(PowerMenuSettingsUtils.class, "isLongPressPowerForAssistantEnabled", null, app));
        assertEquals(true, call(PowerMenuSettingsUtils.class, "setLongPressPowerForAssistant", null, app));
        assertEquals(true, call(PowerMenuSettingsUtils.class, "isLongPressPowerForAssistantEnabled", null, app));
    }

    @Test
    public void theClockEditorListGainsTheFourEntriesWhileTheShortcutsAreOn() throws Exception {
        ClassLoader loader = TestHost.class.getClassLoader();
        Method loadClass = ClassLoader.class.getDeclaredMethod("loadClass", String.class);
        load("com.android.systemui", loader);
        // loadClass goes through XposedModule.call so the module's class loading hook sees the
        // name. The shortcuts preference is still off, so nothing is restored.
        XposedModule.call(loadClass, loader, "com.miui.aod.MIUIAodEditor");
        assertFalse(NativeQuickEntryBinder.restored);
        pref("lockscreen_shortcuts", true);
        // A second load after the preference is written acts as a new process that reads the
        // preference at load.
        load("com.android.systemui", loader);
        // Loading the MIUI AOD classes binds the clock editor hooks on their loader, once.
        XposedModule.call(loadClass, loader, "com.miui.aod.MIUIAodEditor");
        assertTrue(NativeQuickEntryBinder.restored);
        Context display = new ContextWrapper(app);
        b.j callback = new b.j(display);
        // The constructor is called through XposedModule.call, so any hooker on it runs.
        d1.c editor = (d1.c) XposedModule.call(d1.c.class.getConstructors()[0], null, app, display, callback);
        call(b.j.class, "invoke", callback, new Object());
        List<String> keys = new ArrayList<>();
        editor.f.forEach(item -> keys.add(item.a));
        assertEquals(NativeQuickEntryBinder.SUPPORTED_ENTRIES, keys);
        assertEquals("Label wallet", editor.f.get(1).b);
        assertTrue(editor.g.f);
        // A second invoke keeps the size at four, so the entries are not added twice.
        call(b.j.class, "invoke", callback, new Object());
        assertEquals(4, editor.f.size());
    }

    @Test
    public void theApplicationContextHookKeepsTheFirstContext() throws Exception {
        pref("navigation", true);
        load("com.android.systemui", TestHost.class.getClassLoader());
        XposedModule.call(Application.class.getDeclaredMethod("attach", Context.class), new Application(), app.getBaseContext());
        // Attaching a second Application does not make fallbackContext that Application; it stays
        // the test's app.
        assertSame(app, HookState.fallbackContext);
    }

    /** The system server's voice interaction service, its hooks loaded, Google's service active. */
    Object voiceService() throws Exception {
        // Each call builds a loader of its own, so the voice interaction classes are defined
        // afresh for every test.
        ClassLoader loader = systemServer();
        XposedModule.load(TestHost.class.getClassLoader()).onSystemServerLoaded(new XposedModule.SystemServerLoadedParam(loader));
        return voiceService(loader);
    }

    @Test
    public void aShowFromTheNavigationHandleGetsTheCallbackAndAFailedOneIsMadeAgainOnce() throws Exception {
        pref("navigation", true);
        Object service = voiceService();
        // A second entry loaded on the same loader must add no hookers: each declared method keeps
        // exactly one.
        XposedModule.load(TestHost.class.getClassLoader()).onSystemServerLoaded(new XposedModule.SystemServerLoadedParam(service.getClass().getClassLoader()));
        for (Method method : service.getClass().getDeclaredMethods()) {
            assertEquals(method.getName(), 1, hookers(method));
        }
        set(service, "shows", false);
        List<?> shown = show(service);
        // The failed show is made again exactly once. The first call carries the module's
        // callback, the retry carries none, and afterwards no retry stays pending.
        assertEquals(2, shown.size());
        assertNotNull(shown.get(0));
        assertNull(shown.get(1));
        assertNull(SessionHelper.pending);
    }

    @Test
    public void withNavigationOffOrAnotherAssistantTheShowGoesThroughUntouched() throws Exception {
        Object service = voiceService();
        set(service, "shows", false);
        // With navigation off, the failed show reaches the service once, with no callback and no
        // retry.
        assertEquals(Arrays.asList((Object) null), show(service));
        pref("navigation", true);
        set(ReflectionUtils.getFieldValue(service, "mImpl"), "mComponent", new ComponentName("com.example.helper", "com.example.helper.Voice"));
        // The shown list keeps growing across shows. So the second null is the single untouched
        // call made while another component is active.
        assertEquals(Arrays.asList(null, null), show(service));
    }

    @Test
    public void aHideDropsThePendingRetry() throws Exception {
        pref("navigation", true);
        Object service = voiceService();
        show(service);
        // A show that succeeds still leaves a pending retry until a hide drops it.
        assertNotNull(SessionHelper.pending);
        call(service.getClass(), "hideCurrentSession", service);
        // The drop is checked only after the main looper has run its queued messages.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SessionHelper.pending);
        // A hide from a session drops it only when that session is the active one.
        Object session = ReflectionUtils.getFieldValue(service, "mImpl").getClass().getField("mActiveSession").getType().getConstructor().newInstance();
        IBinder token = new Binder();
        set(session, "mToken", token);
        set(ReflectionUtils.getFieldValue(service, "mImpl"), "mActiveSession", session);
        show(service);
        call(service.getClass(), "hideSessionFromSession", service, new Binder());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(SessionHelper.pending);
        call(service.getClass(), "hideSessionFromSession", service, token);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SessionHelper.pending);
        // All three hides reached the service, so the hooks let the original hide run each time.
        assertEquals(3, ReflectionUtils.getFieldValue(service, "hides"));
    }
}
