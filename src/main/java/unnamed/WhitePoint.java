/*
 * CIE xy chromaticity of a white point with value equality. toXyz turns it into XYZ with Y
 * normalised to 1.
 */
package unnamed;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns [x / y, 1, (1 - x - y) / y]. For x 0.3127 and y 0.3290 that is about [0.9505, 1,
     * 1.0891]. A y of 0 yields infinite or NaN entries.
     */
    public final float[] toXyz() {
        float f = this.y;
        return new float[]{this.x / f, 1.0f, ((1.0f - this.x) - f) / f};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        WhitePoint wp = (WhitePoint) other;
        if (Float.compare(this.x, wp.x) != 0) {
            return false;
        }
        return Float.compare(this.y, wp.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
