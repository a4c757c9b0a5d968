// Compose stand-in (Modifier), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class Modifier {
}
