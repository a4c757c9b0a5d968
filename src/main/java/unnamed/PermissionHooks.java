/*
 * Returning TRUE answers the hooked permission check as granted, and null lets the normal check
 * run. The switch is read on every call, so turning hey_google off takes effect on the next check.
 */
package unnamed;

import java.util.List;

public final class PermissionHooks {
    /** Non-null (grant) for a check of the hotword permission while Hey Google is on; null lets the check run. */
    public static Object handleHotwordPermission(List args, Object thisObject) {
        if (args.contains("android.permission.CAPTURE_AUDIO_HOTWORD") && PreferenceStore.isEnabled("hey_google")) {
            return Boolean.TRUE;
        }
        return null;
    }
}
