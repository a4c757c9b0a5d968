// Stand-in for Kotlin's NotImplementedError.
package unnamed;

public class UnsupportedCallError extends Error {
    public UnsupportedCallError() {
        super("An operation is not implemented.");
    }
}
