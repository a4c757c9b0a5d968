/*
 * Exposes a LookaheadNode through the DrawScope coordinate interface: size, bounds, root
 * conversions and attachment come from the node's LayoutNode wrapper, while localPositionOf
 * converts offsets in lookahead space. Offsets are longs with x in the high 32 bits and y in the
 * low 32. Integer pairs from IntOffsetMath are turned into float bit patterns before they are
 * returned.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements DrawScope {
  public LookaheadNode coordinator;

  @Override
  public final long localPositionOf(DrawScope sourceCoordinates, long offset) {
    LookaheadNode lookaheadNode = this.coordinator;
    if (!(sourceCoordinates instanceof LayoutCoordinatesWrapper)) {
      LookaheadNode rootNode = CollectionUtils.findRoot(lookaheadNode);
      LayoutNode rootLayoutNode = rootNode.wrapper;
      long localInRoot = localPositionOf(rootNode.lookaheadScope, offset);
      long rootPosition = rootNode.position;
      // Each integer half of the root position is widened to float and stored as float bits (x=3
      // becomes the bits of 3.0f), so OffsetMath.plus can add it to the float offset.
      long positionInRoot = OffsetMath.plus(localInRoot,
          (long) Float.floatToRawIntBits((int) (rootPosition >> 32)) << 32 | Float.floatToRawIntBits((int) (rootPosition & 0xffffffffL)) & 0xffffffffL);
      if (!rootLayoutNode.getTailNode().attached) {
        StateChecks.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
      }
      rootLayoutNode.markCoordinatesUsed();
      LayoutNode parent = rootLayoutNode.outerNode;
      return OffsetMath.minus(positionInRoot, (parent != null ? parent : rootLayoutNode).localPositionOf(sourceCoordinates, 0L));
    }
    LookaheadNode sourceNode = ((LayoutCoordinatesWrapper) sourceCoordinates).coordinator;
    LayoutNode sourceLayoutNode = sourceNode.wrapper;
    sourceLayoutNode.markCoordinatesUsed();
    LookaheadNode commonAncestor = lookaheadNode.wrapper.findCommonAncestor(sourceLayoutNode).getLookaheadDelegate();
    if (commonAncestor != null) {
      // The source's offset to the ancestor plus the rounded input offset, minus this node's
      // offset to the same ancestor.
      long ancestorOffset = IntOffsetMath.minus(
          IntOffsetMath.plus(sourceNode.calculateOffset(commonAncestor, false), SuspendUtilsKt.roundOffset(offset)),
          lookaheadNode.calculateOffset(commonAncestor, false));
      return (long) Float.floatToRawIntBits((int) (ancestorOffset >> 32)) << 32
          | Float.floatToRawIntBits((int) (ancestorOffset & 0xffffffffL)) & 0xffffffffL;
    }
    LookaheadNode root2 = CollectionUtils.findRoot(sourceNode);
    long sourceOffset = IntOffsetMath.plus(
        IntOffsetMath.plus(sourceNode.calculateOffset(root2, false), root2.position), SuspendUtilsKt.roundOffset(offset));
    LookaheadNode root = CollectionUtils.findRoot(lookaheadNode);
    long rootOffset = IntOffsetMath.minus(sourceOffset,
        IntOffsetMath.plus(lookaheadNode.calculateOffset(root, false), root.position));
    long packedOffset = (long) Float.floatToRawIntBits((int) (rootOffset >> 32)) << 32 | Float.floatToRawIntBits((int) (rootOffset & 0xffffffffL)) & 0xffffffffL;
    LayoutNode rootParent = root.wrapper.outerNode;
    // getClass throws NullPointerException when a root has no outer node, before the delegating
    // call below.
    rootParent.getClass();
    LayoutNode sourceRootParent = root2.wrapper.outerNode;
    sourceRootParent.getClass();
    return rootParent.localPositionOf(sourceRootParent, packedOffset);
  }

  @Override
  public final BoundsRect getBoundsIn(DrawScope sourceCoordinates, boolean clipBounds) {
    return this.coordinator.wrapper.getBoundsIn(sourceCoordinates, clipBounds);
  }

  @Override
  public final long getSize() {
    MeasuredBox size = this.coordinator;
    // Width goes in the high 32 bits and height in the low 32.
    return ((long) size.width << 32) | (size.height & 0xffffffffL);
  }

  public final long positionInRoot() {
    LookaheadNode lookaheadNode = this.coordinator;
    // The lookahead position of this node in its root's scope, plus the position of this node's
    // LayoutNode relative to the root LayoutNode.
    LookaheadNode root = CollectionUtils.findRoot(lookaheadNode);
    return OffsetMath.plus(
        localPositionOf(root.lookaheadScope, 0L), lookaheadNode.wrapper.localPositionOf(root.wrapper, 0L));
  }

  @Override
  public final long localToRoot(long localPosition) {
    return this.coordinator.wrapper.localToRoot(
        OffsetMath.plus(localPosition, positionInRoot()));
  }

  @Override
  public final long rootToLocal(long rootPosition) {
    return this.coordinator.wrapper.rootToLocal(
        OffsetMath.minus(rootPosition, positionInRoot()));
  }

  @Override
  public final DrawScope getParentLayoutCoordinates() {
    LookaheadNode parentLookaheadDelegate;
    if (!isAttached()) {
      StateChecks.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
    }
    LayoutNode parent = this.coordinator.wrapper.wrapper.layoutDelegate.parentHolder.outerNode;
    // Returns null when there is no outer parent node or it has no lookahead delegate; detached
    // coordinates have already thrown above.
    if (parent == null || (parentLookaheadDelegate = parent.getLookaheadDelegate()) == null) {
      return null;
    }
    return parentLookaheadDelegate.lookaheadScope;
  }

  @Override
  public final long positionOf(DrawScope sourceCoordinates, long offset) {
    return localPositionOf(sourceCoordinates, offset);
  }

  @Override
  public final boolean isAttached() {
    return this.coordinator.wrapper.getTailNode().attached;
  }
}
