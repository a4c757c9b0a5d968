/*
 * Adds the elements of any Iterable to a collection and reports whether it changed; a Collection
 * goes to addAll in one call, and any other Iterable is added element by element.
 */
package unnamed;

import java.util.Collection;

/**
 * Collection helpers.
 */
public final class CollectionsExt {
    /** Adds every element of elements to target; true when target changed. */
    public static boolean addAll(Collection target, Iterable elements) {
        if (elements instanceof Collection) {
            return target.addAll((Collection) elements);
        }
        boolean changed = false;
        for (Object element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }
}
