/*
 * Process-wide state the hooks share: the keys of installed hooks, a per-class cache of Context
 * fields, and the contexts captured from hooked calls. contextOf finds a Context for an arbitrary
 * hooked object, trying the object, then a Context-typed field, then a public getContext method.
 */
package unnamed;

import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The hooks' shared state in the hooked process: installed hook keys and the contexts seen. */
public final class HookState {
    public static final Set<String> activeHooks = ConcurrentHashMap.newKeySet();
    // The Context field found for each class.
    public static final ConcurrentHashMap<Class<?>, Field> contexts = new ConcurrentHashMap<>();
    // The system context (AssistantHook kind 1) and the first application context (HookCallback kind 2).
    public static volatile Context context;
    public static volatile Context fallbackContext;

    /** The first application context seen, else the process's application. */
    public static Context fallbackContext() {
        // The volatile field is read once, so the null check and the returned value are the same
        // reference.
        Context found = fallbackContext;
        return found != null ? found : ActivityThread.currentApplication();
    }

    /** The object itself when a Context, else the Context a field of it holds, else its getContext(). */
    public static Context contextOf(Object instance) {
        // A null instance yields null through the cast.
        if (instance == null || instance instanceof Context) {
            return (Context) instance;
        }
        try {
            Field field = contexts.get(instance.getClass());
            // The class itself is searched before its superclasses, and the first Context-typed
            // field wins; a field declared as Activity counts. The find is cached under the
            // runtime class, but a class with no such field is searched again on every call.
            for (Class<?> type = instance.getClass(); field == null && type != null; type = type.getSuperclass()) {
                for (Field candidate : type.getDeclaredFields()) {
                    if (Context.class.isAssignableFrom(candidate.getType())) {
                        candidate.setAccessible(true);
                        contexts.put(instance.getClass(), field = candidate);
                        break;
                    }
                }
            }
            // A cached field that currently holds null still falls through to getContext().
            if (field != null && field.get(instance) != null) {
                return (Context) field.get(instance);
            }
            // getMethod sees only public methods, inherited ones included; a missing method throws
            // and is caught, giving null.
            Method getContext = instance.getClass().getMethod("getContext");
            Object value = getContext.invoke(instance);
            return value instanceof Context ? (Context) value : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The voice interaction service the user chose, or null. */
    public static ComponentName findService(Context context) {
        String service = Settings.Secure.getString(context.getContentResolver(), "voice_interaction_service");
        // The value is a flattened component such as package/class; unflattenFromString gives null
        // when the text has no slash.
        return service == null || service.isEmpty() ? null : ComponentName.unflattenFromString(service);
    }
}
