/*
 * Turns hooks into libxposed interceptions: a hook that is not already a Hooker is wrapped in a
 * kind-0 HookDispatcher, then handed to the attached module. Every call needs
 * ModuleEnvironment.module to be set first, or requireModule throws IllegalStateException.
 */
package unnamed;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

/** Registers MethodHooks with the attached libxposed runtime. */
public final class HookSession {
    public static XposedModule requireModule() {
        XposedModule module = ModuleEnvironment.module;
        if (module == null) {
            throw new IllegalStateException("Modern Xposed runtime is not attached");
        }
        return module;
    }

    /** Hooks the method or constructor; the handle unhooks it. */
    public static XposedInterface.HookHandle hookExecutable(Executable executable, Object hook) {
        XposedInterface.Hooker hooker;
        // A Hooker passes through unchanged; anything else, normally a MethodHook, rides along as
        // the dispatcher's payload.
        if (hook instanceof XposedInterface.Hooker) {
            hooker = (XposedInterface.Hooker) hook;
        } else {
            HookDispatcher dispatcher = new HookDispatcher(0);
            dispatcher.payload = hook;
            hooker = dispatcher;
        }
        return requireModule().hook(executable).intercept(hooker);
    }

    /** Hooks every method the class declares under the name; none is a NoSuchMethodException. */
    public static Set hookMethod(Class<?> type, String name, MethodHook hook) throws NoSuchMethodException {
        Set handles = new LinkedHashSet();
        // Only methods declared by type itself are searched, so inherited ones are not hooked;
        // each matching overload gets its own handle.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                handles.add(hookExecutable(method, hook));
            }
        }
        if (handles.isEmpty()) {
            // The message reads as Class#name, for example android.app.Activity#onCreate.
            throw new NoSuchMethodException(type.getName() + "#" + name);
        }
        return handles;
    }
}
