/*
 * invoke produces the value for this instance's kind. Every kind other than 13 yields null.
 */
package unnamed;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.Constructor;
import java.util.LinkedHashSet;
import java.util.Set;

/** A value made on demand; kind 13 hooks every constructor of storage with callback. */
public final class Producer {
    public final int kind;
    public Object storage;
    public Object callback;

    public Producer(int kind) {
        this.kind = kind;
    }

    public Object invoke() {
        if (kind == 13) {
            // storage must be a Class. Each declared constructor, private ones included, is hooked
            // with callback and its handle collected, so a class with no declared constructors
            // gives an empty set.
            Set<XposedInterface.HookHandle> handles = new LinkedHashSet<>();
            for (Constructor<?> constructor : ((Class<?>) storage).getDeclaredConstructors()) {
                handles.add(HookSession.hookExecutable(constructor, callback));
            }
            return handles;
        }
        return null;
    }
}
