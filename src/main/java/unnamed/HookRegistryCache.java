/*
 * Keeps at most one live hook per string key in a shared concurrent map, so callers can swap or
 * withdraw a hook by its key alone.
 */
package unnamed;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.Executable;
import java.util.concurrent.ConcurrentHashMap;

/** Hooks kept under a key, so that a key can be unregistered again (a rollback). */
public final class HookRegistryCache {
    public static final ConcurrentHashMap<String, XposedInterface.HookHandle> entries = new ConcurrentHashMap<>();

    /** Hooks the member under the key; a hook already under the key is replaced. */
    public static XposedInterface.HookHandle register(String key, Executable executable, Object hook) {
        XposedInterface.HookHandle handle = HookSession.hookExecutable(executable, hook);
        // The new hook is installed before the old one is unhooked, so the member is never left
        // unhooked in between; for a moment both intercept.
        XposedInterface.HookHandle previous = entries.put(key, handle);
        if (previous != null) {
            previous.unhook();
        }
        return handle;
    }

    /** Unhooks what the key holds; true when it held a hook. */
    public static Object unregister(String key) {
        XposedInterface.HookHandle handle = entries.remove(key);
        if (handle != null) {
            handle.unhook();
        }
        // Returns a boxed Boolean, false also for a key that was never registered.
        return handle != null;
    }
}
