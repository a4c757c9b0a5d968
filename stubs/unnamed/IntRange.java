// Stand-in for Kotlin's IntRange.
package unnamed;

public class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    /**
     * Kotlin's IntRange takes no step (always 1); this stub accepts any step.
     */
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
