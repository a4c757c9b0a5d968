/*
 * Vertical alignment bias with value equality on the float bias, where -1 is top, 0 is centre and
 * 1 is bottom.
 */
package unnamed;

public final class VerticalBias {

    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    /**
     * For size 10, space 30 and bias 0.5: (30 - 10) / 2 = 10, and round(1.5 * 10) = 15.
     */
    public final int align(int size, int space) {
        return Math.round((1 + this.bias) * ((space - size) / 2.0f));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalBias)) {
            return false;
        }
        return Float.compare(this.bias, ((VerticalBias) other).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return "Vertical(bias=" + this.bias + ")";
    }
}
