/*
 * Carries the context and reflective handles that NavigationGestureRegistrar needs, and hands them
 * over when run. Kind 0 checks the gesture setting before starting the scope; any other kind
 * refreshes the listener binding. All fields must be set before run.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Kind 0: a long press starts target (a HookScope) while the gesture is on; kind 1: re-evaluates the binding target. */
public final class ListenerUpdateTask implements Runnable {
    public final int kind;
    public Object target;
    public Context context;
    public Method method;
    public Field field;
    public Object receiver;

    public ListenerUpdateTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (NavigationGestureRegistrar.isGestureEnabled(context, method, field, receiver)) {
                ((HookScope) target).invoke(context);
            }
        } else {
            NavigationGestureRegistrar.updateListenerSafely((NativeListenerBinding) target, context, method, field, receiver);
        }
    }
}
