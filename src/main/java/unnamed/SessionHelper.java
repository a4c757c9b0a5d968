/*
 * Shared state for the assistant session hooks: a Handler bound to the main looper and returned by
 * mainHandler, a per-thread suppression flag, and the single pending re-dispatched call, which
 * SessionTask clears. getComponent reads the service's mImpl, then that object's mComponent, by
 * reflection, and returns null on every miss.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;

/** The assistant session hooks' main-thread handler and their pending re-dispatched call. */
public final class SessionHelper {
    public static final LazyValue handler = new LazyValue(new LazyInit(0) {
        @Override
        public Object invoke() {
            // Bound to the main looper, so anything posted through mainHandler runs on the main
            // thread whichever thread made the call.
            return new Handler(Looper.getMainLooper());
        }
    });
    // TRUE on a thread while it re-dispatches a call, so the hooks leave that call alone.
    public static final ThreadLocal<Boolean> suppressed = new ThreadLocal<>();
    /**
     * Volatile, so a clear made on the main thread by SessionTask.run is seen by hook threads
     * without locking.
     */
    public static volatile AssistantCall pending;

    public static Handler mainHandler() {
        return (Handler) handler.getValue();
    }

    /** The component of the service's active voice interaction implementation, or null. */
    public static ComponentName getComponent(Object service) {
        try {
            Object impl = ReflectionUtils.getFieldValue(service, "mImpl");
            Object component = impl != null ? ReflectionUtils.getFieldValue(impl, "mComponent") : null;
            return component instanceof ComponentName ? (ComponentName) component : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
