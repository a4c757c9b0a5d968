/*
 * Immutable integer rectangle given by its four edges. Equality covers all four edges, and width,
 * height and a packed center point are derived from them.
 */
package unnamed;

public final class IntRect {

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    /**
     * Shared all-zero rectangle; instances cannot change, so one copy can be reused everywhere.
     */
    public static final IntRect EMPTY = new IntRect(0, 0, 0, 0);

    // Center point packed as x in the high 32 bits and y in the low 32 bits.
    public final long packedCenter() {
        // Integer division truncates: with left 10 and right 21 the width is 11, half of it is 5,
        // and cx is 15. When right is below left the width is negative, so the center falls left
        // of left.
        final int cx = getWidth() / 2 + left;
        final int cy = getHeight() / 2 + top;
        // Masking cy to its low 32 bits stops a negative y from sign-extending into the x half of
        // the result.
        return (long) cx << 32 | cy & 0xffffffffL;
    }

    public final int getHeight() {
        return bottom - top;
    }

    public final int getWidth() {
        return right - left;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntRect)) {
            return false;
        }
        final IntRect that = (IntRect) other;
        if (left != that.left) {
            return false;
        }
        if (top != that.top) {
            return false;
        }
        if (right != that.right) {
            return false;
        }
        if (bottom != that.bottom) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the order left, top, right, bottom with multiplier 31. These are the
        // same four fields that equals compares.
        int result = Integer.hashCode(left) * 31;
        result = HashUtils.combine(top, result, 31);
        result = HashUtils.combine(right, result, 31);
        result = result + Integer.hashCode(bottom);
        return result;
    }

    @Override
    public final String toString() {
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
