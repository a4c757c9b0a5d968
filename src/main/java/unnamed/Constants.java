/*
 * Exposes a zero initial index and creates a SegmentFactory when the class loads.
 */
package unnamed;

public abstract class Constants {
    public static final int initialIndex;

    static {
        initialIndex = 0;
        new SegmentFactory(0);
    }
}
