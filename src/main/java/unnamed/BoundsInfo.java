/*
 * Immutable record of an offset, an extent and a clipped flag; merge folds two of them into a new
 * instance and leaves both inputs unchanged.
 */
package unnamed;

public final class BoundsInfo {

    public final long offset;
    public final long extent;
    public final boolean clipped;

    public final BoundsInfo merge(final BoundsInfo other) {
        // Offsets are combined through OffsetMath.add. The larger extent wins, and the result is
        // clipped if either side was clipped.
        final long startX = OffsetMath.add(this.offset, other.offset);
        final long endPacked = Math.max(this.extent, other.extent);
        final boolean clipFlag = this.clipped || other.clipped;
        return new BoundsInfo(startX, endPacked, clipFlag);
    }

    public BoundsInfo(final long offset, final long extent, final boolean clipped) {
        this.offset = offset;
        this.extent = extent;
        this.clipped = clipped;
    }
}
