// Compose stand-in (MutableSnapshot): the stand-in keeps no state records in snapshots, so applying
// a nested snapshot has no changes to merge and always succeeds.
package unnamed;

public class MutableSnapshot extends Snapshot {
    public final MutableSnapshot parent;

    public MutableSnapshot(MutableSnapshot parent) {
        this.parent = parent;
    }

    public MutableSnapshot createNestedMutable(Object readObserver, Object writeObserver) {
        return new MutableSnapshot(this);
    }

    public MutableSnapshot applyChanges() {
        return this;
    }

    public void check() {
    }
}
