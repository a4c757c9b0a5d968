// Compose stand-in (a delegating modifier node), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class ModifierNodeParent extends ModifierNode {
    public ModifierNode head;
}
