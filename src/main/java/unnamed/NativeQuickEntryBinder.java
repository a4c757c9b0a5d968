/*
 * Installs two hooks through HookRegistryCache on classes looked up by name in the given class
 * loader. The static restored flag allows at most one successful bind. bind resolves every class,
 * constructor, field and method first and checks that the nested state flag is a boolean. Only
 * then does it register a constructor hook and a callback hook, which share one weak map of editor
 * instances. On any failure, both registrations are removed, a warning is logged and false is
 * returned; on success it logs and returns true.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class NativeQuickEntryBinder {
    public static final NativeQuickEntryBinder INSTANCE = new NativeQuickEntryBinder();
    public static final List SUPPORTED_ENTRIES = Arrays.asList(new String[]{"assistant", "wallet", "qr_code_scanner", "home"});
    /**
     * Once true, later calls return true at once without touching the class loader.
     */
    public static boolean restored;

    /**
     * Locking on the instance serialises calls made through INSTANCE, so concurrent binds cannot
     * register the hooks twice.
     */
    public final synchronized boolean bind(ClassLoader classLoader) {
        Object result;
        if (restored) {
            return true;
        }
        try {
            Class editorClass = ReflectionUtils.findClass("d1.c", classLoader);
            Class itemClass = ReflectionUtils.findClass("d1.a", classLoader);
            Class callbackClass = ReflectionUtils.findClass("b.j", classLoader);
            Constructor editorConstructor = editorClass.getDeclaredConstructor(new Class[]{Context.class, Context.class, callbackClass});
            Constructor itemConstructor = itemClass.getDeclaredConstructor(new Class[]{String.class, String.class, Integer.TYPE, String.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE, Integer.TYPE});
            Field itemKeyField = ReflectionUtils.findField(itemClass, "a");
            Field contextField = ReflectionUtils.findField(editorClass, "b");
            Field displayContextField = ReflectionUtils.findField(editorClass, "c");
            Field callbackOwnerField = ReflectionUtils.findField(callbackClass, "a");
            Field stateField = ReflectionUtils.findField(editorClass, "g");
            Field itemsField = ReflectionUtils.findField(editorClass, "f");
            Field stateFlagField = ReflectionUtils.findField(stateField.getType(), "f");
            Method lookupMethod = ReflectionUtils.findMethod(ReflectionUtils.findClass("i5.d", classLoader), "i", new Class[]{Context.class, String.class});
            // The flag must be a primitive boolean; any other type aborts before any hook is
            // registered.
            if (!ObjectUtils.areEqual(stateFlagField.getType(), Boolean.TYPE)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            Method callbackInvoke = ReflectionUtils.findMethod(callbackClass, "invoke", new Class[]{Object.class});
            // Weak keys let hooked objects be garbage-collected, and the synchronized wrapper
            // guards access to the maps from concurrent hook calls.
            Map contextOwners = Collections.synchronizedMap(new WeakHashMap());
            Map editorInstances = Collections.synchronizedMap(new WeakHashMap());
            AssistantHook editorHook = new AssistantHook(6);
            editorHook.primary = displayContextField;
            editorHook.secondary = editorInstances;
            // The constructor hook is registered first; if the second registration throws, the
            // rollback below removes it.
            HookRegistryCache.register("quick-entry:clock-editor", editorConstructor, editorHook);
            ClockListHook listHook = new ClockListHook();
            listHook.callbackOwnerField = callbackOwnerField;
            listHook.editorInstances = editorInstances;
            listHook.contextField = contextField;
            listHook.contextOwners = contextOwners;
            listHook.lookupMethod = lookupMethod;
            listHook.stateField = stateField;
            listHook.itemsField = itemsField;
            listHook.itemKeyField = itemKeyField;
            listHook.itemConstructor = itemConstructor;
            listHook.stateFlagField = stateFlagField;
            HookRegistryCache.register("quick-entry:clock-list", callbackInvoke, listHook);
            // Set only after both registrations succeed, so a failed bind can be tried again.
            restored = true;
            CompanionModuleUtils.logToXposed(Log.INFO, "NativeQuickEntries", "Restored native wallpaper clock editor entries", null);
            result = Boolean.TRUE;
        } catch (Throwable t) {
            result = SystemUiHooks.toFailure(t);
        }
        // result holds either Boolean.TRUE or the wrapper from toFailure, and exceptionOrNull
        // tells the two apart.
        Throwable failure = ResultUtils.exceptionOrNull(result);
        if (failure != null) {
            // Roll back any hook that was already installed
            try {
                // Each unregister has its own try block, so an error in one does not skip the
                // other, and the error is converted and dropped.
                HookRegistryCache.unregister("quick-entry:clock-list");
            } catch (Throwable unregisterError) {
                SystemUiHooks.toFailure(unregisterError);
            }
            try {
                HookRegistryCache.unregister("quick-entry:clock-editor");
            } catch (Throwable unregisterError) {
                SystemUiHooks.toFailure(unregisterError);
            }
            CompanionModuleUtils.logToXposed(Log.WARN, "NativeQuickEntries", "Clock editor binding unavailable; original behavior retained", failure);
            result = Boolean.FALSE;
        }
        // Both paths leave a Boolean in result, so this cast holds.
        return ((Boolean) result).booleanValue();
    }
}
