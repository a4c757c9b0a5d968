/*
 * isEnabled is static and reads the preferences on every call, so a changed switch is seen at the
 * next check without any reload.
 */
package unnamed;

import android.content.SharedPreferences;

import io.github.libxposed.api.XposedModule;

/**
 * The module's remote preferences (group "coogle"), which the settings screens write through the
 * LSPosed service: one boolean a feature key, read live; an unset key, an unreadable value or no
 * attached runtime gives the key's default.
 */
public final class PreferenceStore {
    public static final String GROUP = "coogle";

    public static boolean isEnabled(String key) {
        // The default is computed before the lookup so that every fallback below returns the same
        // per-key value.
        boolean defaultValue = SuspendUtilsKt.defaultEnabled(key);
        XposedModule module = ModuleEnvironment.module;
        try {
            // A stored non-boolean value makes getBoolean throw ClassCastException. The catch
            // turns that into the default, the same as an absent module.
            SharedPreferences preferences = module != null ? module.getRemotePreferences(GROUP) : null;
            return preferences != null ? preferences.getBoolean(key, defaultValue) : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }
}
