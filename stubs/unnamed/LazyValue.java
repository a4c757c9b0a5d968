// Stand-in for Kotlin's lazy (SynchronizedLazyImpl): the initializer runs once, on first getValue().
package unnamed;

public class LazyValue {
    public LazyInit initializer;
    public Object value;
    public boolean initialized;

    public LazyValue(LazyInit initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = initializer.invoke();
            initialized = true;
            initializer = null;
        }
        return value;
    }
}
