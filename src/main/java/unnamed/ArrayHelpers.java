/*
 * Null-tolerant array access: a null, empty or out-of-range lookup yields null instead of
 * throwing, and asSequence wraps the array in an ItemSequence.
 */
package unnamed;

public final class ArrayHelpers {
    public static Object firstOrNull(Object[] items) {
        return items == null || items.length == 0 ? null : items[0];
    }

    public static Object getOrNull(int index, Object[] items) {
        return items != null && index >= 0 && index < items.length ? items[index] : null;
    }

    public static ItemSequence asSequence(Object[] items) {
        return new ItemSequence(items);
    }
}
