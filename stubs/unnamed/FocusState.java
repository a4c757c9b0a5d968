// Compose stand-in (FocusState), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class FocusState {
}
