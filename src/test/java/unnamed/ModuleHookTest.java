package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.provider.Settings;

import com.android.settings.gestures.PowerMenuSettingsUtils;

import io.github.libxposed.api.XposedModule;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 7: the module's other hooks, joined where the module has a place for them. */
@RunWith(RobolectricTestRunner.class)
public class ModuleHookTest extends TestHost {
    @Test
    public void powerMenuSettingsFollowTheAssistantSetting() throws Exception {
        load("com.android.settings", TestHost.class.getClassLoader());
        assertEquals(true, call(PowerMenuSettingsUtils.class, "isLongPressPowerForAssistantEnabled", null, app));
        Settings.Secure.putInt(app.getContentResolver(), "disable_google_asssist_power_wakeup", 1);
        assertEquals(false, call(PowerMenuSettingsUtils.class, "isLongPressPowerForAssistantEnabled", null, app));
        assertEquals(true, call(PowerMenuSettingsUtils.class, "setLongPressPowerForAssistant", null, app));
        assertEquals(true, call(PowerMenuSettingsUtils.class, "isLongPressPowerForAssistantEnabled", null, app));
    }

    @Test
    public void theClockEditorListGainsTheFourEntries() throws Exception {
        ClassLoader loader = TestHost.class.getClassLoader();
        load("com.android.systemui", loader);
        // Loading the MIUI AOD classes binds the clock editor hooks on their loader, once.
        XposedModule.call(ClassLoader.class.getDeclaredMethod("loadClass", String.class), loader, "com.miui.aod.MIUIAodEditor");
        assertTrue(NativeQuickEntryBinder.restored);
        Context display = new ContextWrapper(app);
        b.j callback = new b.j(display);
        d1.c editor = (d1.c) XposedModule.call(d1.c.class.getConstructors()[0], null, app, display, callback);
        call(b.j.class, "invoke", callback, new Object());
        List<String> keys = new ArrayList<>();
        editor.f.forEach(item -> keys.add(item.a));
        assertEquals(NativeQuickEntryBinder.SUPPORTED_ENTRIES, keys);
        assertEquals("Label wallet", editor.f.get(1).b);
        assertTrue(editor.g.f);
        call(b.j.class, "invoke", callback, new Object());
        assertEquals(4, editor.f.size());
    }

    @Test
    public void theApplicationContextHookKeepsTheFirstContext() throws Exception {
        pref("navigation", true);
        load("com.android.systemui", TestHost.class.getClassLoader());
        XposedModule.call(Application.class.getDeclaredMethod("attach", Context.class), new Application(), app.getBaseContext());
        assertSame(app, HookState.fallbackContext);
    }
}
