/*
 * Both methods ignore the context and always return false, so long-press power for the assistant
 * reads as off.
 */
package com.android.settings.gestures;

import android.content.Context;

public class PowerMenuSettingsUtils {
    public static boolean isLongPressPowerForAssistantEnabled(Context context) {
        return false;
    }

    public static boolean setLongPressPowerForAssistant(Context context) {
        return false;
    }
}
