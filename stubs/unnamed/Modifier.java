// Compose stand-in (Modifier), as SystemUiHooks' Compose internals name it; no job runs them.
package unnamed;

public class Modifier {
}
