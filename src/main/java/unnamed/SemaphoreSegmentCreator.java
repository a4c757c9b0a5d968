/*
 * Builds a segment from a numeric id and a previous segment, through one shared two-argument
 * function reference.
 */
package unnamed;

public final class SemaphoreSegmentCreator extends FunctionReferenceBase implements BinaryFunction {
    /**
     * Arity 2 matches invoke's two parameters, and the descriptor string names createSegment(long,
     * SemaphoreSegment).
     */
    public static final SemaphoreSegmentCreator CREATE_SEGMENT = new SemaphoreSegmentCreator(2, SemaphoreSegmentKt.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(final Object id, final Object previous) {
        // Accepts any Number as the id; a non-Number id or a wrongly typed previous throws
        // ClassCastException.
        long segmentId = ((Number) id).longValue();
        du0 previousSegment = (du0) previous;
        int marker = SemaphoreSegmentKt.LOAD_MARKER;
        return new du0(segmentId, previousSegment, 0);
    }

    public SemaphoreSegmentCreator(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
