/*
 * Modifier element that builds and updates a SizeNode from a packed size and a clip shape.
 * updateNode always copies the size, asks for a new measure only when the shape is not equal to
 * the node's current one, then always invalidates nested layout. equals and hashCode take in size,
 * weight and shape.
 */
package unnamed;

final class SizeElement extends ModifierElement {

   public long packedSize;
   public float weight;
   public ClipShape shape;

   @Override
   public final LayoutNodeBase createNode() {
      long packedSize = this.packedSize;
      ClipShape shape = this.shape;
      SizeNode node = new SizeNode();
      node.packedSize = packedSize;
      node.shape = shape;
      // two NaN floats packed into one long
      node.cachedSize = 9205357640488583168L;
      return node;
   }

   @Override
   public final boolean equals(Object other) {
      SizeElement element;
      if (other instanceof SizeElement) {
         element = (SizeElement) other;
      } else {
         element = null;
      }
      // Packed sizes are compared with equalsPacked rather than ==, weight with float == and shape
      // with areEqual.
      return element != null && PackedValue.equalsPacked(this.packedSize, element.packedSize) && this.weight == element.weight && ObjectUtils.areEqual(this.shape, element.shape);
   }

   @Override
   public final void updateNode(LayoutNodeBase layoutNode) {
      SizeNode node = (SizeNode) layoutNode;
      node.packedSize = this.packedSize;
      ClipShape current = node.shape;
      ClipShape shape = this.shape;
      // Shapes are compared by equality, so a new but equal shape object does not trigger a new
      // measure.
      if (!ObjectUtils.areEqual(current, shape)) {
         node.shape = shape;
         ConstraintsHelper.invalidateMeasure(node);
      }
      ObjectUtils.invalidateLayoutNestedIfAlive(node);
   }

   @Override
   public final int hashCode() {
      // 961 is 31 times 31, so the size comes first in the hash order, followed by weight and then
      // shape.
      int result = Long.hashCode(this.packedSize) * 961;
      result = HashCodes.accumulateFloat(this.weight, result, 31);
      return this.shape.hashCode() + result;
   }

   public SizeElement() {
   }
}
