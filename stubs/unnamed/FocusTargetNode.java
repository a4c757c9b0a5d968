// Compose stand-in (FocusTargetModifierNode), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class FocusTargetNode extends ModifierNode {
}
