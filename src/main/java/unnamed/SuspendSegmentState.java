/*
 * Keeps a suspended call's label, segment, semaphore and result between resumptions.
 */
package unnamed;

public final class SuspendSegmentState extends ContinuationBase {
    public int label;
    public SegmentHolder segment;
    public SemaphoreState semaphore;
    public Object result;

    @Override
    public final Object resume(final Object result) {
        this.result = result;
        // Sets the label's sign bit, then re-enters suspendSegment with this object as its
        // continuation.
        this.label |= -2147483648;
        return SuspendUtilsKt.suspendSegment(null, null, this);
    }

    public SuspendSegmentState(final fj continuation) {
        super(continuation);
    }
}
