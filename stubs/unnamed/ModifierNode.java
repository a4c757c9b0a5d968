// Compose stand-in (a modifier node), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class ModifierNode {
    public int kindSet;
    public int aggregateChildKinds;
    public ModifierNode child;
    public ModifierNode node = this;
}
