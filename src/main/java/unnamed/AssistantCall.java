/*
 * Records one show-session invocation so that it can be replayed. The constructor builds a proxy
 * of the fourth parameter's interface. redispatch reinvokes the same method with the same
 * arguments while SessionHelper.suppressed is set for the calling thread.
 */
package unnamed;

import android.content.ComponentName;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A show-session call to make again if its first attempt fails; callback (of the call's fourth
 * parameter type) marks the session as shown.
 */
public final class AssistantCall {
    public final Object target;
    public final Method method;
    public final Object[] args;
    public final ComponentName component;
    public final int userId;
    public final int invocationType;
    public final int attempts;
    public final Object callback;
    public volatile boolean shown;

    public AssistantCall(Object target, Method method, Object[] args, ComponentName component, int userId, int invocationType, int attempts) {
        this.target = target;
        this.method = method;
        this.args = args;
        this.component = component;
        this.userId = userId;
        this.invocationType = invocationType;
        this.attempts = attempts;
        Class<?> callbackType = method.getParameterTypes()[3];
        // The proxy sets shown on onShown, answers equals by identity and hashCode with the
        // identity hash, and returns null for every other call; a fourth parameter type that is
        // not an interface gets no callback.
        this.callback = callbackType.isInterface() ? Proxy.newProxyInstance(callbackType.getClassLoader(), new Class[]{callbackType}, (proxy, called, callArgs) -> {
            if (called.getName().equals("onShown")) {
                shown = true;
            }
            return called.getName().equals("equals") ? proxy == callArgs[0] : called.getName().equals("hashCode") ? System.identityHashCode(proxy) : null;
        }) : null;
    }

    /** Makes the call again, once, unless the session was shown; the hooks leave it alone. */
    public void redispatch() throws ReflectiveOperationException {
        // Only a call recorded with zero attempts is replayed, and never after onShown.
        if (shown || attempts > 0) {
            return;
        }
        SessionHelper.suppressed.set(Boolean.TRUE);
        try {
            method.setAccessible(true);
            method.invoke(target, args);
        } finally {
            // Removing the flag in finally clears it even if invoke throws, so this thread's later
            // calls are not left suppressed.
            SessionHelper.suppressed.remove();
        }
    }
}
