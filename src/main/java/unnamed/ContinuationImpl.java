/*
 * Holds the suspended state of owner's state machine (result, label and a saved float), and
 * re-enters owner.a with itself whenever g receives a result.
 */
package unnamed;

public final class ContinuationImpl extends gj {

    public final y6 owner;
    public Object result;
    public int label;
    public float savedValue;

    public ContinuationImpl(y6 owner, gj completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object g(Object result) {
        this.result = result;
        // Sets only the sign bit of label; the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }
}
