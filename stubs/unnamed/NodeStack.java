// Compose stand-in (a node stack), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class NodeStack {
    public ModifierNode[] items;
    public int size;

    public NodeStack(ModifierNode[] items) {
        this.items = items;
    }

    public void push(ModifierNode node) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = node;
    }
}
