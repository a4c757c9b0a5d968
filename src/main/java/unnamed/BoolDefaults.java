/*
 * Returns true only for circle_long_press, circle_vibrate, lens, live_translate and google_entry;
 * every other key, unknown ones included, defaults off, and a null key throws.
 */
package unnamed;

/**
 * Default of each xgoogle feature key before anything is stored. Features that need the
 * companion module, root or a camera scope start off; the flag features start on.
 */
public final class BoolDefaults {
    public static boolean defaultEnabled(String key) {
        switch (key) {
            case "circle_long_press":
            case "circle_vibrate":
            case "lens":
            case "live_translate":
            case "google_entry":
                return true;
            default:
                return false;
        }
    }
}
