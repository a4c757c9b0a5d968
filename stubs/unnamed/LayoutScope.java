// Compose stand-in (a layout scope), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class LayoutScope {
}
