// Compose stand-in (a size remembered from another), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public final class SizeCalculator {
    // Without a slot table nothing is remembered; the size is used as given.
    public static long rememberSize(long size, Composer composer) {
        return size;
    }
}
