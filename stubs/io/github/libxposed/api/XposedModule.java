// Stand-in for the libxposed API's XposedModule and for the host LSPosed that loads it (neither is
// served by Maven Central). The host reads META-INF/xposed/java_init.list from the module's loader,
// creates the entry class named there and hands it each package (onPackageLoaded) and the system
// server (onSystemServerLoaded). It records the hookers of each method or constructor; a call the
// host makes of a hooked method (call) runs through its hookers, first registered outermost, to the
// original, so a hook's result can be seen. A hooked constructor's object exists (allocated) before
// its hookers run, as on ART. Log lines and deoptimized members are kept; remote preferences are the
// files that the LSPosed service stand-in (unnamed.LsposedModuleService) keeps for the module's
// settings screens.
package io.github.libxposed.api;

import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.LsposedModuleService;

public abstract class XposedModule implements XposedInterface {
    public static final Map<Executable, List<Hooker>> HOOKS = new HashMap<>();
    public static final Set<Executable> DEOPTIMIZED = Collections.synchronizedSet(new LinkedHashSet<>());
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());

    /** What the host hands the module for each package it loads. */
    public static final class PackageLoadedParam {
        private final String packageName;
        private final ClassLoader classLoader;

        public PackageLoadedParam(String packageName, ClassLoader classLoader) {
            this.packageName = packageName;
            this.classLoader = classLoader;
        }

        public String getPackageName() {
            return packageName;
        }

        public ClassLoader getClassLoader() {
            return classLoader;
        }
    }

    public void onPackageLoaded(PackageLoadedParam param) {
    }

    /** What the host hands the module when system_server loads (the "system" scope). */
    public static final class SystemServerLoadedParam {
        private final ClassLoader classLoader;

        public SystemServerLoadedParam(ClassLoader classLoader) {
            this.classLoader = classLoader;
        }

        public ClassLoader getClassLoader() {
            return classLoader;
        }
    }

    public void onSystemServerLoaded(SystemServerLoadedParam param) {
    }

    /** The host's start: creates the entry class that the module's java_init.list names. */
    public static XposedModule load(ClassLoader moduleLoader) throws Exception {
        try (InputStream in = moduleLoader.getResourceAsStream("META-INF/xposed/java_init.list")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    return (XposedModule) Class.forName(line.trim(), true, moduleLoader).getDeclaredConstructor().newInstance();
                }
            }
        }
        throw new IllegalStateException("java_init.list names no entry class");
    }

    /** Forgets every hooker, log line and deoptimized member (a new host process). */
    public static void reset() {
        synchronized (HOOKS) {
            HOOKS.clear();
        }
        DEOPTIMIZED.clear();
        LOG.clear();
    }

    @Override
    public HookBuilder hook(Executable origin) {
        if (Modifier.isAbstract(origin.getModifiers())) {
            throw new IllegalArgumentException("Cannot hook abstract methods: " + origin);
        }
        return hooker -> {
            synchronized (HOOKS) {
                HOOKS.computeIfAbsent(origin, e -> new ArrayList<>()).add(hooker);
            }
            return () -> {
                synchronized (HOOKS) {
                    List<Hooker> hookers = HOOKS.get(origin);
                    if (hookers != null) {
                        hookers.remove(hooker);
                    }
                }
            };
        };
    }

    @Override
    public boolean deoptimize(Executable executable) {
        // The member is only recorded and always reported as done, while the real deoptimize makes
        // ART drop the member's compiled code so that callers which inlined it reach its hooks.
        DEOPTIMIZED.add(executable);
        return true;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        LOG.add(priority + " " + tag + ": " + message + (throwable != null ? ": " + throwable : ""));
        Log.println(priority, tag, throwable != null ? message + "\n" + Log.getStackTraceString(throwable) : message);
    }

    @Override
    public SharedPreferences getRemotePreferences(String group) {
        return new LsposedModuleService(ActivityThread.currentApplication()).getRemotePreferences(group);
    }

    /** The hookers of a method or constructor now, outermost first. */
    public static List<Hooker> hookersOf(Executable executable) {
        synchronized (HOOKS) {
            return new ArrayList<>(HOOKS.getOrDefault(executable, Collections.emptyList()));
        }
    }

    /**
     * A call of the method (or constructor, which returns the new object) as the hooked process
     * makes it: through its hookers to the original.
     */
    public static Object call(Executable executable, Object thisObject, Object... args) {
        // Hookers here run only when code goes through call; a direct invocation of the hooked
        // method or constructor skips them, unlike LSPosed, where a hook catches every call the
        // process makes of it.
        CallChain chain = new CallChain(executable, hookersOf(executable), 0, args);
        chain.thisObject = executable instanceof Constructor ? allocate(executable.getDeclaringClass()) : thisObject;
        Object result = chain.proceed(args);
        return executable instanceof Constructor ? chain.thisObject : result;
    }

    static final class CallChain implements Chain {
        final Executable executable;
        final List<Hooker> hookers;
        final int index;
        final Object[] args;
        Object thisObject;

        CallChain(Executable executable, List<Hooker> hookers, int index, Object[] args) {
            this.executable = executable;
            this.hookers = hookers;
            this.index = index;
            this.args = args;
        }

        @Override
        public Executable getExecutable() {
            return executable;
        }

        @Override
        public Object getThisObject() {
            return thisObject;
        }

        @Override
        public List<Object> getArgs() {
            return Collections.unmodifiableList(Arrays.asList(args));
        }

        @Override
        public Object proceed() {
            return proceed(args);
        }

        @Override
        public Object proceed(Object[] args) {
            if (index < hookers.size()) {
                CallChain next = new CallChain(executable, hookers, index + 1, args);
                next.thisObject = thisObject;
                return hookers.get(index).intercept(next);
            }
            try {
                if (executable instanceof Method) {
                    Method method = (Method) executable;
                    method.setAccessible(true);
                    return method.invoke(thisObject, args);
                }
                // The constructor runs on a fresh object whose fields then become the hooked one's.
                Constructor<?> constructor = (Constructor<?>) executable;
                constructor.setAccessible(true);
                // Unlike ART, where the constructor runs on the allocated object itself, whatever
                // the constructor does with this (registering it somewhere, handing it to a
                // listener) happens to the fresh object built here, and only its instance fields,
                // final ones included, are copied onto the hooked object afterwards.
                Object built = constructor.newInstance(args);
                for (Class<?> c = built.getClass(); c != null; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            field.set(thisObject, field.get(built));
                        }
                    }
                }
                return null;
            } catch (InvocationTargetException e) {
                throw XposedModule.<RuntimeException>rethrow(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw XposedModule.<RuntimeException>rethrow(e);
            }
        }
    }

    static Object allocate(Class<?> type) {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
