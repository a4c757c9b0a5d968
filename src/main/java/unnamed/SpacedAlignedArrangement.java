/*
 * Lays children out one after another with a fixed gap, from the left in Ltr and from the right in
 * Rtl, and clamps each child inside the total size. The totalSize field, rounded to pixels, is the
 * gap; the spacing field only feeds getSpacing and is not part of equals.
 */
package unnamed;

public final class SpacedAlignedArrangement implements Arrangement, HorizontalArrangement {
  public float totalSize;
  public FunctionHelper spacingMode;
  public float spacing;

  @Override
  public final float getSpacing() {
    return this.spacing;
  }

  @Override
  public final void arrange(Density density, int totalSize, int[] sizes, DensityScope layoutDirection, int[] outPositions) {
    if (sizes.length == 0) return;
    int spacingPx = density.roundToPx(this.totalSize);
    int lastGap = 0;
    int remaining;

    boolean rtl = layoutDirection == DensityScope.Rtl;
    if (rtl) {
      int end = sizes.length;
      for (int i = 0; i < end; i++) {
        outPositions[i] = Math.max(0, totalSize - sizes[i]);
        lastGap = Math.min(spacingPx, outPositions[i]);
        totalSize = outPositions[i] - lastGap;
      }
      remaining = totalSize + lastGap;
    } else {
      int outPosition = 0;
      for (int i = 0; i < sizes.length; i++) {
        outPositions[i] = Math.min(outPosition, totalSize - sizes[i]);
        // The gap shrinks to whatever room is left after the child, so outPosition never exceeds
        // totalSize.
        lastGap = Math.min(spacingPx, totalSize - outPositions[i] - sizes[i]);
        outPosition = outPositions[i] + sizes[i] + lastGap;
      }
      remaining = totalSize - (outPosition - lastGap);
    }

    if (remaining > 0) {
      float alignment = layoutDirection == DensityScope.Ltr ? -1f : 1f;
      int offset = Math.round((1.0f + alignment) * (remaining / 2.0f));
      if (rtl) {
        offset = offset - remaining;
      }
      if (offset != 0) {
        int count = outPositions.length;
        for (int j = 0; j < count; j++) {
          outPositions[j] = outPositions[j] + offset;
        }
      }
    }
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SpacedAlignedArrangement)) {
      return false;
    }
    SpacedAlignedArrangement arr = (SpacedAlignedArrangement) other;
    // spacingMode is compared by identity.
    return FloatUtils.equalFloats(totalSize, arr.totalSize) && spacingMode == arr.spacingMode;
  }

  @Override
  public final void arrangeLtr(int totalSize, Density density, int[] sizes, int[] outPositions) {
    arrange(density, totalSize, sizes, DensityScope.Ltr, outPositions);
  }

  @Override
  public final int hashCode() {
    int combined = HashUtils.combine(true, Float.hashCode(totalSize) * 31, 31);
    return spacingMode.hashCode() + combined;
  }

  @Override
  public final String toString() {
    String formattedTo = "Arrangement#";
    String formattedTo2 = "spacedAligned(";
    String formattedTo3 = ", ";
    String formattedTo4 = ")";
    // Produces Arrangement#spacedAligned( followed by the formatted totalSize, a comma and
    // spacingMode, then ).
    return formattedTo.concat(formattedTo2 + FloatUtils.formatFloat(totalSize) + formattedTo3 + spacingMode + formattedTo4);
  }
}
