// Compose stand-in (RememberObserver), as SystemUiHooks' Compose internals name it; no job runs them.
package unnamed;

public interface HookLifecycle {
}
