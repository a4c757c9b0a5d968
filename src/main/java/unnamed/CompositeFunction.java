/*
 * Chains two transforms: first runs, and its output becomes second's input, with both receiving
 * the same binary function. A visitor must be accepted by both, and equality and hashing cover the
 * pair. toString renders the chain by applying it to a StringBuilder that opens with a bracket.
 */
package unnamed;

public final class CompositeFunction implements Transform {

    public Transform first;
    public Transform second;

    @Override
    public final Object apply(BinaryFunction binaryFunction, Object obj) {
        return second.apply(binaryFunction, first.apply(binaryFunction, obj));
    }

    @Override
    public final boolean accept(NodeVisitor nodeVisitor) {
        // Short-circuits, so second is never visited once first rejects.
        return first.accept(nodeVisitor) && second.accept(nodeVisitor);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CompositeFunction)) {
            return false;
        }
        CompositeFunction other = (CompositeFunction) obj;
        return first.equals(other.first) && ObjectUtils.areEqual(second, other.second);
    }

    @Override
    public final int hashCode() {
        return second.hashCode() * 31 + first.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        // The cast expects the chain to return a StringBuilder.
        return ((StringBuilder) apply(new IndentWriter(2), sb)).append("]").toString();
    }
}
