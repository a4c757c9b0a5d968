// Compose stand-in (a found focus target), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class FocusResult {
    public final ModifierNode node;
    public final boolean flag;
    public final LayoutNodeRef layoutNode;
    public final FocusState state;

    public FocusResult(ModifierNode node, boolean flag, LayoutNodeRef layoutNode, FocusState state) {
        this.node = node;
        this.flag = flag;
        this.layoutNode = layoutNode;
        this.state = state;
    }
}
