// Compose stand-in (a colour scheme), as SystemUiHooks' Compose internals name it; no job runs them.
package unnamed;

public class ColorScheme {
}
