// Compose stand-in (FocusState), as SystemUiHooks' Compose internals name it; no job runs them.
package unnamed;

public class FocusState {
}
