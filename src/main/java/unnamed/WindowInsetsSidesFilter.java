/*
 * Wraps another InsetsProvider and passes through its inset for each side only when the sides bit
 * mask includes that side, returning 0 otherwise. Left and right pick different bits by layout
 * direction, so one mask can hold both absolute and start/end sides. equals, hashCode and toString
 * go by the delegate and the mask.
 */
package unnamed;

public final class WindowInsetsSidesFilter implements InsetsProvider
{
    public int sides;
    public InsetsProvider delegate;
    
    @Override
    public final int getLeft(final TextPaintConfig textPaintConfig, final DensityScope densityScope) {
        // In Ltr the left edge answers to bit 4, otherwise to bit 1; e.g. sides = 6 (Start) gives
        // the delegate's left in Ltr and 0 in any other direction.
        return ((this.sides & ((densityScope == DensityScope.Ltr) ? 4 : 1)) != 0x0) ? this.delegate.getLeft(textPaintConfig, densityScope) : 0;
    }
    
    @Override
    public final int getRight(final TextPaintConfig textPaintConfig, final DensityScope densityScope) {
        // Right answers to bit 8 in Ltr and bit 2 otherwise, so with sides = 6 it returns the
        // delegate's right only outside Ltr.
        return ((this.sides & ((densityScope == DensityScope.Ltr) ? 8 : 2)) != 0x0) ? this.delegate.getRight(textPaintConfig, densityScope) : 0;
    }
    
    @Override
    public final int getTop(final TextPaintConfig textPaintConfig) {
        return ((this.sides & 0x10) != 0x0) ? this.delegate.getTop(textPaintConfig) : 0;
    }
    
    @Override
    public final int getBottom(final TextPaintConfig textPaintConfig) {
        // Bottom uses bit 0x20, the one after Top.
        return ((this.sides & 0x20) != 0x0) ? this.delegate.getBottom(textPaintConfig) : 0;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equal when the delegates are equal by EqualityUtils and the masks match.
        if (this != o) {
            if (o instanceof WindowInsetsSidesFilter) {
                final WindowInsetsSidesFilter windowInsetsSidesFilter = (WindowInsetsSidesFilter)o;
                if (EqualityUtils.equal(this.delegate, windowInsetsSidesFilter.delegate)) {
                    if (this.sides == windowInsetsSidesFilter.sides) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Uses the same two values as equals, so equal filters hash alike.
        return this.delegate.hashCode() * 31 + Integer.hashCode(this.sides);
    }
    
    @Override
    public final String toString() {
        final InsetsProvider delegate = this.delegate;
        final int sides = this.sides;
        final StringBuilder sb = new StringBuilder();
        // Left is 4 | 1 and Right 8 | 2, as getLeft and getRight read them; Start is left in Ltr
        // and right otherwise (4 | 2), End the reverse (8 | 1).
        if ((sides & 6) == 6) {
            Helpers.appendPart(sb, "Start");
        }
        if ((sides & 5) == 5) {
            Helpers.appendPart(sb, "Left");
        }
        if ((sides & 0x10) == 0x10) {
            Helpers.appendPart(sb, "Top");
        }
        if ((sides & 9) == 9) {
            Helpers.appendPart(sb, "End");
        }
        if ((sides & 10) == 10) {
            Helpers.appendPart(sb, "Right");
        }
        if ((sides & 0x20) == 0x20) {
            Helpers.appendPart(sb, "Bottom");
        }
        // Parts are appended in the fixed order Start, Left, Top, End, Right, Bottom; a mask of
        // 0x3F lists all six.
        return "(" + delegate + " only " + Texts.wrap("WindowInsetsSides(", sb.toString(), ")") + ")";
    }
}
