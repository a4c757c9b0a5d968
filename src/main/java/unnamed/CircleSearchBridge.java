/*
 * A singleton used as a lock, with a volatile flag so that the binding happens once.
 */
package unnamed;

/** The Circle to Search listener binding's lock and its once-only mark. */
public final class CircleSearchBridge {
    public static final CircleSearchBridge instance = new CircleSearchBridge();
    public static volatile boolean hooked;
}
