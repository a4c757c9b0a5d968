/*
 * Backs a dynamic proxy that stands in for the native listener. The listener callback runs
 * callback, while equals, hashCode and toString give identity behaviour.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** The native long-press listener: its callback method runs callback; Object's methods act on the proxy. */
public final class LongPressInvocationHandler implements InvocationHandler {
    public NativeListenerBinding binding;
    public Method method;
    public Runnable callback;

    @Override
    public Object invoke(Object proxy, Method called, Object[] args) {
        if (called.equals(method)) {
            callback.run();
            return null;
        }
        switch (called.getName()) {
            case "equals":
                // Identity equality matches the identity hash below, so equals and hashCode stay
                // consistent for the proxy.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "NativeCircleListener@" + Integer.toHexString(System.identityHashCode(proxy));
            // Any other interface method is ignored and answers null.
            default:
                return null;
        }
    }
}
