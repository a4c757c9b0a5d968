/*
 * Places a measured item at an alignment-adjusted offset. The remaining space, offsetX minus the
 * item width and offsetY minus its height, is passed with the layout direction to the layout
 * state's alignment function. The packed offset it returns is used for placement, e.g. offsetX 100
 * with width 40 leaves 60.
 */
package unnamed;


public final class OffsetLayoutLambda implements NodeVisitor
{
    public int offsetX;
    public MeasuredItem bounds;
    public int offsetY;
    public MeasureContext density;
    public ContentLayoutState layoutState;
    
    @Override
    public final Object invoke(final Object o) {
        final BinaryFunction t = this.layoutState.alignment;
        final PackedSize size = new PackedSize();
        // x in the high 32 bits, y in the low 32 bits
        size.packed = (long)(this.offsetX - this.bounds.width) << 32 | this.offsetY - this.bounds.height & 0xFFFFFFFFL;
        PlacementContext.place((PlacementContext)o, this.bounds, ((PackedOffset)t.invoke(size, this.density.getLayoutDirection())).packed);
        return NoValue.INSTANCE;
    }
}
