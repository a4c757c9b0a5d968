// Kotlin coroutines stand-in (DisposableHandle), as FunctionHelper implements it.
package unnamed;

public interface CancellableTask {
    void cancel();
}
