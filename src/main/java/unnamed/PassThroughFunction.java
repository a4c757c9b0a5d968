/*
 * Continuation step that passes each result to SystemUiHooks.throwIfFailed and then returns the
 * same result unchanged.
 */
package unnamed;

public final class PassThroughFunction extends ContinuationBase {

    @Override
    public final Object transform(final Object result) {
        SystemUiHooks.throwIfFailed(result);
        return result;
    }

    public PassThroughFunction(final Continuation continuation, final Waiter waiter) {
        super(continuation, waiter);
    }
}
