// Compose stand-in (shared state of the hooks' composables), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class SharedState {
}
