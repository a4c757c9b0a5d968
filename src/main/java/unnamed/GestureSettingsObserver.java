/*
 * A ContentObserver that carries all the arguments NavigationGestureRegistrar.updateListenerSafely
 * needs. It runs that update whenever a change it is registered for is delivered through the given
 * handler.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Re-evaluates the native listener binding when a watched setting changes. */
public final class GestureSettingsObserver extends ContentObserver {
    public final NavigationGestureRegistrar registrar;
    public final NativeListenerBinding binding;
    public final Context context;
    public final Method method;
    public final Field field;
    public final Object receiver;

    public GestureSettingsObserver(Handler handler, NavigationGestureRegistrar registrar, NativeListenerBinding binding, Context context, Method method, Field field, Object receiver) {
        super(handler);
        this.registrar = registrar;
        this.binding = binding;
        this.context = context;
        this.method = method;
        this.field = field;
        this.receiver = receiver;
    }

    @Override
    public void onChange(boolean selfChange) {
        // Every notification, whatever selfChange is, re-runs the same update with the stored
        // arguments, so the binding is worked out again from the current settings each time.
        NavigationGestureRegistrar.updateListenerSafely(binding, context, method, field, receiver);
    }
}
