/*
 * An immutable holder of four theme parts with value semantics. equals compares all four fields
 * with ObjectUtils.areEqual, hashCode folds their hashes with a multiplier of 31, and toString
 * lists the four fields.
 */
package unnamed;

public final class ThemeValues {
    public final ColorPalette colorScheme;
    public final TypeScale typography;
    public final ShapeSet shapes;
    public final ColorSchemeSource motionScheme;

    public ThemeValues(ColorPalette colorScheme, TypeScale typography, ShapeSet shapes, ColorSchemeSource motionScheme) {
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.shapes = shapes;
        this.motionScheme = motionScheme;
        int flags = ThemeDefaults.flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so only another ThemeValues can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ThemeValues themeValues = (ThemeValues) obj;
        if (!ObjectUtils.areEqual(this.colorScheme, themeValues.colorScheme)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.typography, themeValues.typography)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.shapes, themeValues.shapes)) {
            return false;
        }
        return ObjectUtils.areEqual(this.motionScheme, themeValues.motionScheme);
    }

    @Override
    public final int hashCode() {
        // With field hashes a, b, c, d in declaration order, the result is ((a*31 + b)*31 + c)*31
        // + d. Each field must be non-null here, although equals accepts nulls.
        return this.motionScheme.hashCode() + ((this.shapes.hashCode() + ((this.typography.hashCode() + (this.colorScheme.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Values(colorScheme=" + this.colorScheme + ", typography=" + this.typography + ", shapes=" + this.shapes + ", motionScheme=" + this.motionScheme + ")";
    }
}
