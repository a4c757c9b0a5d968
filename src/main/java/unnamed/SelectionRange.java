/*
 * Base for span lookups over a text string. Subclasses implement spanAt and spanBefore and can
 * build their results with makePair.
 */
package unnamed;

public abstract class SelectionRange {

    public String text;

    public final int[] pair = new int[2];

    /**
     * Returns the one shared pair array, so each call overwrites the previous result. Negative
     * bounds or an empty span such as (4, 4) return null instead.
     */
    public final int[] makePair(final int start, final int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }

        pair[0] = start;
        pair[1] = end;

        return pair;
    }

    public final String getText() {
        final String text = this.text;

        // Reading text before it has been assigned goes to Intrinsics.throwUninitializedProperty.
        if (text == null) {
            Intrinsics.throwUninitializedProperty("text");

            throw null;
        }

        return text;
    }

    public abstract int[] spanAt(final int index);

    public abstract int[] spanBefore(final int index);
}
