/*
 * Reports whether the module's listener is attached, reading the shared binding under its own lock
 * so that a concurrent attach or detach is seen whole.
 */
package unnamed;

public final class LockTaskState {
    /** The module's own long-press listener is attached, so native Circle to Search routes stand down. */
    public static boolean isEnabled() {
        NativeListenerBinding binding = NativeGestureState.listenerBinding;
        if (binding == null) {
            return false;
        }
        synchronized (binding) {
            return binding.attached;
        }
    }
}
