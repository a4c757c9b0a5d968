// Compose stand-in (snapshot system): entering a snapshot makes it the thread's current one until restored.
package unnamed;

public class Snapshot {
    public boolean disposed;

    public Snapshot enter() {
        Snapshot previous = SnapshotHolder.current.get();
        SnapshotHolder.current.set(this);
        return previous;
    }

    public static void restore(Snapshot previous) {
        SnapshotHolder.current.set(previous);
    }

    public void dispose() {
        disposed = true;
    }
}
