// Compose stand-in: the current snapshot of each thread, the global mutable snapshot at first.
package unnamed;

public final class SnapshotHolder {
    public static final MutableSnapshot global = new MutableSnapshot(null);
    public static final ThreadLocal<Snapshot> current = ThreadLocal.withInitial(() -> global);

    public static Snapshot currentSnapshot() {
        return current.get();
    }
}
