/*
 * Reflection helpers used for hooking. Classes are loaded without running their static
 * initializers and cached per loader. Fields and methods are searched up the superclass chain and
 * opened with setAccessible. hookMethod joins a method lookup to HookSession.hookExecutable. The
 * class cache is shared by all threads, and nothing here removes its entries.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

public final class ReflectionUtils {
    // Classes found, by loader and name.
    public static final ConcurrentHashMap<ClassLoader, ConcurrentHashMap<String, Class<?>>> classCache = new ConcurrentHashMap<>();

    /** The class, or null when the loader has none of that name. */
    public static Class<?> findClass(String name, ClassLoader loader) {
        try {
            // LinkageError covers a class that exists but cannot be linked, so that case also
            // comes back as null.
            return findClassOrThrow(name, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    public static Class<?> findClassOrThrow(String name, ClassLoader loader) throws ClassNotFoundException {
        // ConcurrentHashMap allows no null key, so the bootstrap loader is looked up directly and
        // never cached.
        if (loader == null) {
            return Class.forName(name, false, null);
        }
        // One inner map is created per loader on first use. Only successful lookups are stored, so
        // a missing class is searched again on every call.
        ConcurrentHashMap<String, Class<?>> classes = classCache.computeIfAbsent(loader, key -> new ConcurrentHashMap<>());
        Class<?> found = classes.get(name);
        if (found == null) {
            // initialize=false loads the class without running its static initializers. Two
            // threads that miss together may both call forName, and both store the same Class.
            found = Class.forName(name, false, loader);
            classes.put(name, found);
        }
        return found;
    }

    /** The field declared by the class or a superclass, made accessible. */
    public static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        // The class itself is searched first, then each superclass up to Object. Interfaces are
        // not searched, and a null type goes straight to the throw.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // Looks in the superclass.
            }
        }
        // The message names the class where the search began, for example "java.lang.String#x".
        throw new NoSuchFieldException((type != null ? type.getName() : "null") + "#" + name);
    }

    /**
     * This is the same lookup as findField under another name.
     */
    public static Field getField(Class<?> type, String name) throws NoSuchFieldException {
        return findField(type, name);
    }

    /** The method declared by the class or a superclass, made accessible. */
    public static Method findMethod(Class<?> type, String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        // Parameter types must match exactly. The first declaring class wins, so a subclass
        // override is returned before the superclass method.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // Looks in the superclass.
            }
        }
        // For example, "Foo#bar[class java.lang.String]" when nothing up the chain declares the
        // method.
        throw new NoSuchMethodException((type != null ? type.getName() : "null") + "#" + name + Arrays.toString(parameterTypes));
    }

    public static Method getMethod(Class<?> type, String name, Class<?>[] parameterTypes) throws NoSuchMethodException {
        return findMethod(type, name, parameterTypes);
    }

    public static Object getFieldValue(Object instance, String name) throws NoSuchFieldException, IllegalAccessException {
        // The search starts at the runtime class of instance, so a private field of a superclass
        // is found. A null instance throws NullPointerException.
        return findField(instance.getClass(), name).get(instance);
    }

    /** Hooks the method of these parameter types with the hook, which comes last. */
    public static Object hookMethod(Class<?> type, String name, Object[] parameterTypesAndHook) throws NoSuchMethodException {
        // The last element is the hook. For example, {String.class, int.class, hook} gives count 2
        // and parameter types {String, int}. An empty array gives count -1, and copyOf then throws
        // NegativeArraySizeException. A non-Class among the first count elements throws
        // ArrayStoreException.
        int count = parameterTypesAndHook.length - 1;
        Class<?>[] parameterTypes = Arrays.copyOf(parameterTypesAndHook, count, Class[].class);
        return HookSession.hookExecutable(findMethod(type, name, parameterTypes), parameterTypesAndHook[count]);
    }
}
