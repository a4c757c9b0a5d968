/*
 * Places a box inside a larger space using two biases, where -1, 0 and 1 put the box at the start,
 * center or end of each axis. Sizes and results are longs with the horizontal value in the high 32
 * bits and the vertical value in the low 32.
 */
package unnamed;

public final class BiasAlignment {
  public final float horizontalBias;
  public final float verticalBias;

  public BiasAlignment(float horizontalBias, float verticalBias) {
    this.horizontalBias = horizontalBias;
    this.verticalBias = verticalBias;
  }

  /**
   * The horizontal bias is negated for any direction other than Ltr. For a space width of 100, a
   * box width of 40 and a bias of -1, this gives 0 in Ltr and (1+1)*30=60 otherwise. A box larger
   * than the space gives a negative offset.
   */
  public final long align(long size, long space, DensityScope layoutDirection) {
    float verticalSpace = ((int) (space & 0xffffffffL)) - ((int) (size & 0xffffffffL));
    float centerVertical = verticalSpace / 2.0F;

    DensityScope direction = DensityScope.Ltr;
    float horizontalMultiplier = horizontalBias;
    float horizontalValue = ((layoutDirection != direction ? horizontalMultiplier * -1.0f : horizontalMultiplier) + 1.0f)
        * ((((int) (space >> 32)) - ((int) (size >> 32))) / 2.0f);

    float verticalCenter = (1.0f + verticalBias) * centerVertical;
    int alignedCenterX = Math.round(horizontalValue);
    return (long) alignedCenterX << 32 | (long) Math.round(verticalCenter) & 0xffffffffL; // encode x,y
  }

  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BiasAlignment)) return false;
    BiasAlignment o = (BiasAlignment) other;
    if (Float.compare(horizontalBias, o.horizontalBias) != 0) return false;
    return Float.compare(verticalBias, o.verticalBias) == 0;
  }

  public final int hashCode() {
    return 31 * Float.hashCode(horizontalBias) + Float.hashCode(verticalBias);
  }

  public final String toString() {
    return "BiasAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ")";
  }
}
