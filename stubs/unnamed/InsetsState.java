// Compose stand-in (a remembered insets state), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class InsetsState {
    public MutableStateFlow value;
}
