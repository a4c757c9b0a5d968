/*
 * Wraps one value in a fixed one-element list; add, remove and set throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * List helpers under the name the saved-state code calls.
 */
public final class ListUtils {
    /** A read-only list holding just value. */
    public static List listOf(Object value) {
        return Collections.singletonList(value);
    }
}
