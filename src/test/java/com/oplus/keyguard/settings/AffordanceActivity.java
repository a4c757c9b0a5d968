/*
 * The nested fragment looks up an array resource by name and reads it through XposedModule.call,
 * so a hook on getStringArray can change what values holds.
 */
package com.oplus.keyguard.settings;

import android.content.res.Resources;
import android.os.Bundle;

import io.github.libxposed.api.XposedModule;

public class AffordanceActivity {
    /** Reads the affordance values array through the host, as the hooked screen would. */
    public static class SettingsFragment {
        public Resources resources;
        public String[] values;

        public Resources getResources() {
            return resources;
        }

        public void onCreatePreferences(Bundle state, String rootKey) throws NoSuchMethodException {
            // getIdentifier returns 0 when no such array exists; resources must be set first, or
            // this throws.
            int id = resources.getIdentifier("affordance_values", "array", "com.android.systemui");
            values = (String[]) XposedModule.call(Resources.class.getMethod("getStringArray", int.class), resources, id);
        }
    }
}
