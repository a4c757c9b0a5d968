// Compose stand-in: the layout constraints for a text style, packed in a long (0: no bounds given).
package unnamed;

public final class ConstraintsHelper {
    public static long createConstraints(TextStyleSpec style, DensityScope density) {
        return 0L;
    }
}
