// Compose stand-in (a layout scope), as SystemUiHooks' Compose internals name it; no job runs them.
package unnamed;

public class LayoutScope {
}
