/*
 * Visitor that records a matching value into target.value, with the mode chosen at construction;
 * target must be assigned before invoke is called. Mode 0 stores every result and returns true.
 * Mode 1 stores only snapshots whose state equals "waiting" and returns false when it does. Any
 * other mode stores a layout node whose owner is attached and returns false when it does.
 */
package unnamed;

public final class StateCapture implements NodeVisitor {

    public ResultHolder target;
    public final int mode;

    public StateCapture(final int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(final Object value) {
        switch (this.mode) {
            case 0:
            {
                final ResultValue result = (ResultValue) value;
                this.target.value = result;
                return true;
            }
            case 1:
            {
                final StateSnapshot snapshot = (StateSnapshot) value;
                if (Intrinsics.areEqual(snapshot.getState(), "waiting")) {
                    this.target.value = snapshot;
                    return false;
                }
                return true;
            }
        }
        // Every mode other than 0 or 1 reaches this point and casts the value to LayoutNode.
        final LayoutNode node = (LayoutNode) value;
        if (((LayoutNodeBase) node).owner.isAttached) {
            this.target.value = node;
            return false;
        }
        return true;
    }
}
