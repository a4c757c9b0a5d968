/*
 * Holds a mutable enabled flag and a selection target, which start as false and null.
 */
package unnamed;

public final class SelectionState {
    public boolean enabled;
    public SelectionTarget target;

    public SelectionState() {
    }
}
