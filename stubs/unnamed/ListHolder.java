// AndroidX saved-state stand-in: the xgoogle screen's name for IndexedAction (the registry's default action).
package unnamed;

public class ListHolder extends IndexedAction {
    public ListHolder(int kind) {
        super(kind);
    }
}
