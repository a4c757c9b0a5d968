/*
 * Publishes the shared listener binding through a volatile field, so threads see it once it is
 * set.
 */
package unnamed;

public final class NativeGestureState {
    // Set once the listener is bound; null until then.
    public static volatile NativeListenerBinding listenerBinding;
}
