/*
 * Converts a one-based error kind into its zero-based ordinal.
 */
package unnamed;

/**
 * Error kinds count from 1 (0 is no kind); the ordinal counts from 0.
 */
public final class StringFormatter {
    public static int ordinal(int kind) {
        // Kind 0 gives -1.
        return kind - 1;
    }
}
