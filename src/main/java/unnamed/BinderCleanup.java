/*
 * Ties the coogle screen to the LSPosed service's lifetime. connect builds a fresh cache, watches
 * for the service's death and hands the cache to the live activity. cleanup drops the cache and
 * posts a reload. The activity is held weakly, so this static state does not keep a destroyed
 * screen alive.
 */
package unnamed;

import io.github.mirelor.coogle.MainActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Process-wide state of the coogle screen's service binding, guarded by the class lock: the
 * current activity, whether the service listener is registered, and the connected service's cache
 * (null while none is connected).
 */
public final class BinderCleanup {
    public static WeakReference activityRef = new WeakReference<>(null);
    public static boolean hooked;
    public static ResourceCache cache;

    /**
     * The service connected: its cache becomes current, its death is watched, and the current
     * activity loads its preferences through it, with the class lock held.
     */
    public static void connect(LsposedModuleService service) {
        ResourceCache connected = new ResourceCache();
        connected.source = service;
        connected.preferencesByName = new HashMap<>();
        service.linkToDeath(new BinderDeathRecipient(0));
        synchronized (BinderCleanup.class) {
            cache = connected;
            MainActivity activity = (MainActivity) activityRef.get();
            if (activity != null) {
                // Runs on the thread that delivers the connection, while the class lock is held.
                activity.loadPreferences(connected);
            }
        }
    }

    /**
     * The service died: its cache is dropped and the current activity loads without it, on the
     * UI thread.
     */
    public static void cleanup(Object unused) {
        MainActivity activity;
        synchronized (BinderCleanup.class) {
            cache = null;
            activity = (MainActivity) activityRef.get();
        }
        // With no live activity nothing is reloaded; only the cache is cleared.
        if (activity != null) {
            // PostedAction kind 2 does the reload on the UI thread, after the lock has been
            // released.
            PostedAction reload = new PostedAction(2);
            reload.activity = activity;
            activity.runOnUiThread(reload);
        }
    }
}
