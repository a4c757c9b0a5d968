/*
 * Wraps a Throwable as a plain value, and toString shows the exception, for code that returns an
 * outcome instead of throwing.
 */
package unnamed;

/**
 * A failed outcome held as a value (SystemUiHooks.toFailure makes one); success is any other
 * value, usually NoValue.INSTANCE.
 */
public final class Failure {
    public Throwable exception;

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
