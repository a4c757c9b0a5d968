/*
 * exceptionOrNull returns the Failure's exception and null for any other value, null included.
 */
package unnamed;

/**
 * Reads outcomes that are either a value or a Failure.
 */
public final class ResultUtils {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
