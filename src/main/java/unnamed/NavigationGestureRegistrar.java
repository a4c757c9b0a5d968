/*
 * After its hooked method returns null, installs a dynamic proxy of listenerClass as a long-press
 * listener on homeHandleController, reached through that object's add and remove methods by
 * reflection. This happens only while NativeGestureState.listenerBinding is unset.
 * isGestureEnabled decides from a preference, a secure setting, a static method and a boolean
 * field whether the listener should be attached. updateListener applies that decision under the
 * binding's lock and records it. Content observers on three settings are registered with the
 * binding, and a ListenerUpdateTask holding the binding is posted to the main looper.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Hook that installs one proxy long-press listener on homeHandleController. It adds or removes that listener
 * as the watched settings change.
 */
public final class NavigationGestureRegistrar extends MethodHook
{
    /**
     * Static method called with no receiver; the gesture counts as enabled only when it returns
     * Boolean.TRUE.
     */
    public Method gestureSideModeMethod;
    /**
     * Boolean field read from receiver; the gesture is enabled only while it is false.
     */
    public Field childrenModeField;
    public Object receiver;
    /**
     * Third setting watched alongside the two named secure settings.
     */
    public Uri settingUri;
    public Class listenerClass;
    public HookScope scope;
    public Object homeHandleController;
    
    public static final boolean isGestureEnabled(final Context context, final Method method, final Field field, final Object o) {
        try {
            if (PreferenceStore.isEnabled("navigation")) {
                // Every condition must hold: a context is present, the secure setting equals 1 (a
                // missing setting counts as 1), the method returns TRUE and the field is false. A
                // null context gives false without touching the reflection members.
                if (context != null
                        && Settings.Secure.getInt(context.getContentResolver(), "circle_to_search_enable_navi", 1) == 1
                        && ObjectUtils.areEqual(method.invoke(null, null), Boolean.TRUE) && !field.getBoolean(o)) {
                    return true;
                }
            }
            return false;
        } catch (Throwable thrown) {
            // Reflection errors escape unchecked through sneakyThrow, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }
    
    public static final void updateListener(final NativeListenerBinding binding, final Context context, final Method method, final Field field, final Object o) throws IllegalAccessException, InvocationTargetException {
        final boolean enabled = isGestureEnabled(context, method, field, o);
        // Locking the binding keeps the attached flag and the add or remove call in step when
        // updates run from several threads.
        synchronized (binding) {
            // Only a change calls into homeHandleController, so repeated updates with the same
            // answer never add the proxy twice. If the invoke throws, attached keeps its old
            // value.
            if (binding.attached != enabled) {
                (enabled ? binding.addMethod : binding.removeMethod).invoke(binding.target, binding.proxy);
                binding.attached = enabled;
            }
        }
    }
    
    /**
     * Failures are logged as warnings and swallowed, so callers never see an exception.
     */
    public static final void updateListenerSafely(final NativeListenerBinding binding, final Context context, final Method method, final Field field, final Object o) {
        Object outcome;
        try {
            updateListener(binding, context, method, field, o);
            outcome = NoValue.INSTANCE;
        } catch (Throwable t) {
            // Any throwable, including one from isGestureEnabled, is turned into a failure value
            // and checked below.
            outcome = SystemUiHooks.toFailure(t);
        }
        final Throwable failure = ResultUtils.exceptionOrNull(outcome);
        if (failure != null) {
            CompanionModuleUtils.logToXposed(Log.WARN, "VisibleCircle", "Could not update native listener", failure);
        }
    }
    
    @Override
    public final void after(final HookParam param) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Runs only when the hooked method returned null and no binding has been stored yet; a
        // null fallback context skips the whole setup.
        if (param.result == null && NativeGestureState.listenerBinding == null) {
            final Context c = HookState.fallbackContext();
            if (c != null) {
                final ContentResolver contentResolver = c.getContentResolver();
                final Looper looper = Looper.getMainLooper();
                final Handler handler = new Handler(looper);
                final Object homeHandleController = this.homeHandleController;
                final Class[] removeParams = new Class[1];
                final Class[] addParams = new Class[1];
                final Class listenerClass = this.listenerClass;
                addParams[0] = listenerClass;
                final ListenerUpdateTask longPressTask = new ListenerUpdateTask(0);
                longPressTask.target = this.scope;
                longPressTask.context = c;
                longPressTask.method = this.gestureSideModeMethod;
                longPressTask.field = this.childrenModeField;
                longPressTask.receiver = this.receiver;
                final NativeListenerBinding binding = new NativeListenerBinding();
                binding.target = homeHandleController;
                final Class targetClass = homeHandleController.getClass();
                removeParams[0] = listenerClass;
                // Both methods must take exactly one parameter of listenerClass; getMethod throws
                // NoSuchMethodException if either is absent.
                binding.addMethod = targetClass.getMethod("addHomeHandlerLongClickListener", addParams);
                binding.removeMethod = homeHandleController.getClass().getMethod("removeHomeHandlerLongClickListener", removeParams);
                final Method onLongPressed = listenerClass.getMethod("onLongPressed", null);
                // Proxy.newProxyInstance accepts only interfaces, and onLongPressed must take no
                // parameters and return void.
                if (!listenerClass.isInterface() || onLongPressed.getReturnType() != void.class) {
                    throw new NoSuchMethodException("Unsupported native gesture listener");
                }
                final ClassLoader classLoader = listenerClass.getClassLoader();
                final Class[] interfaces = { listenerClass };
                final LongPressInvocationHandler invocationHandler = new LongPressInvocationHandler();
                invocationHandler.binding = binding;
                invocationHandler.method = onLongPressed;
                invocationHandler.callback = longPressTask;
                // The proxy forwards the native long-press callback to the task above
                binding.proxy = Proxy.newProxyInstance(classLoader, interfaces, invocationHandler);
                final GestureSettingsObserver observer = new GestureSettingsObserver(handler, this, binding, c, this.gestureSideModeMethod, this.childrenModeField, this.receiver);
                // If registration or the first update throws, the observer is unregistered and the
                // error rethrown before the binding is stored, so a later call starts the setup
                // again.
                try {
                    contentResolver.registerContentObserver(Settings.Secure.getUriFor("circle_to_search_enable_navi"), false, observer);
                    contentResolver.registerContentObserver(Settings.Secure.getUriFor("hide_navigationbar_enable"), false, observer);
                    contentResolver.registerContentObserver(this.settingUri, false, observer);
                    // The first update runs synchronously on the current thread, before the task
                    // posted below.
                    updateListener(binding, c, this.gestureSideModeMethod, this.childrenModeField, this.receiver);
                } catch (Throwable t) {
                    contentResolver.unregisterContentObserver(observer);
                    throw t;
                }
                // Stored only after success; this is the value checked at the top of after.
                NativeGestureState.listenerBinding = binding;
                final ListenerUpdateTask initialUpdate = new ListenerUpdateTask(1);
                initialUpdate.target = binding;
                initialUpdate.context = c;
                initialUpdate.method = this.gestureSideModeMethod;
                initialUpdate.field = this.childrenModeField;
                initialUpdate.receiver = this.receiver;
                // A second update task for the binding is queued on the main looper.
                handler.post(initialUpdate);
                CompanionModuleUtils.logToXposed(Log.INFO, "VisibleCircle", "Restored independent native circle gesture listener", null);
            }
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
