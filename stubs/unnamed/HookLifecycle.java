// Compose stand-in (RememberObserver), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

/**
 * Declares none of RememberObserver's onRemembered, onForgotten and onAbandoned.
 */
public interface HookLifecycle {
}
