// Compose stand-in (FocusTargetModifierNode), as SystemUiHooks' Compose internals name it; no job runs them.
package unnamed;

public class FocusTargetNode extends ModifierNode {
}
