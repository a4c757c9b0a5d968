/*
 * Small helpers for null-safe equality and for building insertion-ordered maps.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ObjectUtils {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * A HashMap capacity that holds size entries without a resize at the default load factor.
     * Example: 8 gives 11; a negative size gives 3.
     */
    public static int mapCapacity(int size) {
        if (size < 0) {
            return 3;
        }
        if (size < 3) {
            // Sizes 0 to 2 get size + 1, so 2 gives 3.
            return size + 1;
        }
        // From 2^30 on, Integer.MAX_VALUE is returned. Below that, size / 0.75 + 1 is truncated,
        // so 100 gives 134.
        return size < 1073741824 ? (int) (size / 0.75F + 1.0F) : Integer.MAX_VALUE;
    }

    /**
     * The pairs as a map in their order; a later pair replaces an earlier one with the same key.
     */
    public static Map toMap(EntryPair[] pairs) {
        // An empty array gives an empty map with capacity 1.
        Map map = new LinkedHashMap<>(mapCapacity(pairs.length));
        for (EntryPair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
