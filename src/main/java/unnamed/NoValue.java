/*
 * Callers return the shared INSTANCE when there is no result; it keeps Object's identity equality.
 */
package unnamed;

/**
 * The single "no result" value (a success without a value).
 */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
