/*
 * Wraps source and yields each item only the first time it appears, remembering items in seen;
 * both source and seen must be set before the first hasNext.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Kind 0: the items of source, each only the first time it comes (seen keeps them). */
public final class DistinctIterator implements Iterator {
    public final int kind;
    public Iterator source;
    public HashSet seen;
    private Object next;
    private boolean ready;

    public DistinctIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object item = source.next();
            // HashSet.add returns false for an item already present, so repeats are skipped, with
            // equality decided by equals and hashCode.
            if (seen.add(item)) {
                next = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }
}
