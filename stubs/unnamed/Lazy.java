// Stand-in for Kotlin's lazy: the xgoogle screen's name for LazyValue.
package unnamed;

public class Lazy extends LazyValue {
    public Lazy(LazyInit initializer) {
        super(initializer);
    }
}
