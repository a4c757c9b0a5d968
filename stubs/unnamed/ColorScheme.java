// Compose stand-in (a colour scheme), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class ColorScheme {
}
