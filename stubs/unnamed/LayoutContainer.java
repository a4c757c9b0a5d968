// Compose stand-in (a layout that measures its content), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public final class LayoutContainer {
    // The stand-in has no Compose layout to measure in.
    public static void measure(LayoutScope scope, Modifier modifier, long minSize, long maxSize, float weight, ComposableFunction content, Composer composer, int changed, int defaults) {
    }
}
