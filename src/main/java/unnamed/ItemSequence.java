/*
 * Wraps an array as an Iterable without copying it, through Arrays.asList, so later writes to the
 * array show up in later iterations.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/** The items of an array, in order. */
public final class ItemSequence implements Iterable {
    public final Object[] items;

    public ItemSequence(Object[] items) {
        this.items = items;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(items).iterator();
    }
}
