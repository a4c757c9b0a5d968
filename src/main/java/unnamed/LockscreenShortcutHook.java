/*
 * Delegates to NativeQuickEntryBinder's shared instance and returns its result for the loader.
 */
package unnamed;

/** The lock screen shortcuts of the MIUI clock editor a loader holds. */
public final class LockscreenShortcutHook {
    public static boolean install(ClassLoader loader) {
        return NativeQuickEntryBinder.INSTANCE.bind(loader);
    }
}
