// Compose stand-in (a layout node with its modifier nodes), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class LayoutNodeRef {
    public ModifierNodeParent nodes;
    public FocusState focusState;

    public FocusState getFocusState() {
        return focusState;
    }
}
