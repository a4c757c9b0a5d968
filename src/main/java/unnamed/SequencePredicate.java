/*
 * test ignores kind and matches exactly the null items. For example, filtering [a, null, b] with
 * it keeps only the null.
 */
package unnamed;

import java.util.function.Predicate;

/** Kind 17: the item is null. */
public final class SequencePredicate implements Predicate<Object> {
    public final int kind;

    public SequencePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        return item == null;
    }
}
