/*
 * Despite their names, neither method tests a condition. Each always throws its unchecked
 * exception, so a call to either never returns normally.
 */
package unnamed;

/**
 * Both methods throw unconditionally with the given message.
 */
public abstract class Preconditions {

    public static final void checkArgument(final String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(final String message) {
        throw new IllegalStateException(message);
    }
}
