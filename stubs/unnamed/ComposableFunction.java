// Compose stand-in (a composable function), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public interface ComposableFunction {
}
