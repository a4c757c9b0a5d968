/*
 * Layout node that measures through a suspending call and can compute a child's bounds relative to
 * itself. draw only sets the attached flag. calculateBounds needs both that flag and the node's
 * own attachment before it asks the producer for bounds, so it returns null until this node has
 * been drawn.
 */
package unnamed;


public final class MeasuringNode extends LayoutNodeBase implements Measurable, DrawModifier {

    public NodeOwner layoutNode;
    /**
     * Set on draw and never cleared in this class.
     */
    public boolean attached;

    // Offsets the produced bounds by the given node's position within this node, or returns null when either is detached
    public static final Bounds calculateBounds(MeasuringNode node, LayoutNode child, Producer producer) {
        if (node.isNodeAttached && node.attached) {
            LayoutNode own = CollectionUtils.requireLayoutNode(node);
            if (!child.getNode().isNodeAttached) {
                child = null;
            }
            if (child != null) {
                Bounds bounds = (Bounds) producer.invoke();
                if (bounds != null) {
                    Bounds local = own.localBoundingBoxOf(child, false);
                    float left = local.left;
                    float top = local.top;
                    // Packs the child's offset with the left float's raw bits in the high 32 bits
                    // and top in the low 32. The mask stops top's sign from spreading into the
                    // high half.
                    long packedLeft = Float.floatToRawIntBits(left);
                    return bounds.translate(Float.floatToRawIntBits(top) & 0xffffffffL | packedLeft << 32);
                }
            }
        }
        return null;
    }

    @Override
    public final Object measure(LayoutNode layoutNode, Producer producer, Continuation continuation) {
        // The scope holder carries this node, the target node and the producer into the coroutine
        // block.
        ScopeHolder scopeHolder = new ScopeHolder(1);
        scopeHolder.owner = this;
        scopeHolder.node = layoutNode;
        scopeHolder.producer = producer;
        Object objRunSuspended = CompanionModuleUtils.runSuspended(new CoroutineBlock(this, layoutNode, producer, scopeHolder, null), continuation);
        // The suspension marker is returned as is so the caller suspends; any completed result is
        // reported as NoValue.INSTANCE.
        return objRunSuspended == CoroutineIntrinsics.COROUTINE_SUSPENDED ? objRunSuspended : NoValue.INSTANCE;
    }

    @Override
    public final void draw(DrawScope drawScope) {
        this.attached = true;
    }

    @Override
    public final boolean isLookahead() {
        return false;
    }
}
