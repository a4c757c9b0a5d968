// Compose stand-in (a composable function), as SystemUiHooks' Compose internals name it; no job runs them.
package unnamed;

public interface ComposableFunction {
}
