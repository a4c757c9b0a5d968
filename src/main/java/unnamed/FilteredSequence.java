/*
 * A lazy filter over source. Each call to iterator starts a fresh walk that keeps the items whose
 * predicate result equals sendWhen, so one predicate can serve to keep a kind of item or to drop
 * it.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The items of source for which predicate answers sendWhen. */
public final class FilteredSequence implements Iterable {
    public final Iterable source;
    public final boolean sendWhen;
    public final SequencePredicate predicate;

    public FilteredSequence(Iterable source, boolean sendWhen, SequencePredicate predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        Iterator items = source.iterator();
        return new Iterator() {
            Object next;
            boolean ready;

            @Override
            public boolean hasNext() {
                // Loops until a match is buffered or source runs out. Calling hasNext twice skips
                // nothing, because ready holds the buffered item until next hands it out.
                while (!ready && items.hasNext()) {
                    Object item = items.next();
                    if (predicate.test(item) == sendWhen) {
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
        };
    }
}
