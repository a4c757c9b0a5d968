// Kotlin coroutines stand-in (StateFlow): a holder of a current value.
package unnamed;

public interface StateValue {
    Object getValue();
}
