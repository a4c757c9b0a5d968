/*
 * Implements a color transform that returns each packed color unchanged, whatever source,
 * destination and intent it was built with.
 */
package unnamed;

public final class IdentityTransform extends ColorTransform {
    public IdentityTransform(ColorSpaceBase source, ColorSpaceBase destination, int intent) {
        super(source, destination, intent);
    }

    @Override
    public final long transform(long color) {
        return color;
    }
}
