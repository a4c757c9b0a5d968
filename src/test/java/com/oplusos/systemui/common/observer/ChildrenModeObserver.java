/*
 * Gives one shared instance, a settings key and a function that turns a key into its
 * secure-settings URI; mIsChildrenMode starts false.
 */
package com.oplusos.systemui.common.observer;

import android.net.Uri;
import android.provider.Settings;

import java.util.function.Function;

public class ChildrenModeObserver {
    static final ChildrenModeObserver INSTANCE = new ChildrenModeObserver();
    public boolean mIsChildrenMode;

    public static ChildrenModeObserver getInstance() {
        return INSTANCE;
    }

    public Function<String, Uri> getUri() {
        return Settings.Secure::getUriFor;
    }

    public String getKey() {
        return "children_mode_on";
    }
}
