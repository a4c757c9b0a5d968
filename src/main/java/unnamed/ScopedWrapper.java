/*
 * Wraps a two-argument function by passing it to FunctionHolder unchanged.
 */
package unnamed;

public final class ScopedWrapper extends FunctionHolder {
    public ScopedWrapper(BinaryFunction function) {
        super(function);
    }
}
