/*
 * Gives collection-building callers a starting size: exact for a Collection, 10 for any other
 * Iterable.
 */
package unnamed;

import java.util.Collection;

public final class IterableUtils {
    /**
     * The size of a collection, or 10 for any other iterable, as a capacity hint.
     */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
