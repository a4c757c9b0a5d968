/*
 * Modifier element that carries an ElementState into a SizeNode. create builds a node holding the
 * current state, update writes that state into an existing node, and equality compares the states.
 */
package unnamed;

public final class StateElement extends ModifierElement {

    public ElementState state;

    @Override
    public final LayoutNodeBase create() {
        // The fresh node gets the same state that update would write, so a created node and an
        // updated node end up alike.
        SizeNode node = new SizeNode();
        node.state = this.state;
        return node;
    }

    @Override
    public final void update(LayoutNodeBase node) {
        ((SizeNode) node).state = this.state;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateElement)) {
            return false;
        }

        StateElement stateElement = (StateElement) o;

        return Intrinsics.areEqual(this.state, stateElement.state);
    }

    @Override
    public final int hashCode() {
        // Only state.value feeds the hash, and it dereferences state, so state must be set before
        // the element is hashed.
        return Float.hashCode(this.state.value);
    }
}
