/*
 * Maps a feature key to the process scopes its hooks need, so callers can tell which scopes are
 * still missing. Several keys share one list. Any key not listed, including a misspelt one, gets
 * an empty list, which a caller cannot tell apart from a feature that needs no scope.
 */
package unnamed;

import java.util.List;

/**
 * The LSPosed scopes each xgoogle feature's hooks run in; "system" is the framework scope. Every
 * package named here is listed in META-INF/xposed/scope.list.
 */
public final class FeatureScopes {
    public static final String SYSTEMUI = "com.android.systemui";
    public static final String GOOGLE = "com.google.android.googlequicksearchbox";
    public static final String LAUNCHER = "com.miui.home";

    public static List<String> packagesFor(String key) {
        // A switch on a null String throws NullPointerException, so callers must pass a real key.
        switch (key) {
            case "hey_google":
                // Every list comes from List.of and is immutable, so a caller that needs to change
                // one must copy it first.
                return List.of("system", SYSTEMUI, GOOGLE);
            case "circle_long_press":
            case "circle_double_tap":
            case "navigation":
                return List.of(SYSTEMUI, LAUNCHER, GOOGLE);
            case "circle_side_hold":
                return List.of("system", SYSTEMUI, GOOGLE);
            case "circle_vibrate":
                return List.of(SYSTEMUI);
            case "lens":
            case "live_translate":
                return List.of(GOOGLE);
            case "camera_lens":
                return List.of("com.android.camera");
            case "wallet":
                return List.of("system", SYSTEMUI);
            case "search_bar":
                return List.of(LAUNCHER);
            case "google_entry":
                return List.of("com.android.settings");
            default:
                return List.of();
        }
    }
}
