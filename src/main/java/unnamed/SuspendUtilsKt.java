/*
 * Holds two static helpers: a default for a feature key that has no stored value, and a
 * pass-through that returns its scope without running the block.
 */
package unnamed;

public final class SuspendUtilsKt {
    /**
     * A coogle feature's value before one is stored: the flag features (Lens, live translate,
     * Google in Settings) start on; those that need the companion module, root or system changes
     * start off.
     */
    public static boolean defaultEnabled(String key) {
        // Keys match exactly and case-sensitively, and every other key falls to false. A null key
        // throws, as a string switch does on null.
        switch (key) {
            case "lens":
            case "live_translate":
            case "google_entry":
                return true;
            default:
                return false;
        }
    }

    /**
     * A layout scope carrying a suspending block (Compose stand-in, for SystemUiHooks' Compose
     * internals that nothing runs): the stand-in runs no such block, so the scope is kept as given.
     */
    public static LayoutScope withLayoutScope(LayoutScope scope, Function2 block) {
        return scope;
    }
}
