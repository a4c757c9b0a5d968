// Compose stand-in (a remembered colour state), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class ColorState {
    public MutableStateFlow value;
}
