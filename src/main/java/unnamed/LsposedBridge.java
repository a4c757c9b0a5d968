/*
 * Binds the LSPosed module service once per process and forwards each connect or death to
 * whichever activity is current. onServiceBind wraps the service in a fresh ResourceCache. post
 * stores it, updates bound and reads the activity under the class lock, then hands the change to
 * that activity's UI thread as a kind-1 instance. A death posts null and clears bound, so the next
 * bind call binds again.
 */
package unnamed;

import android.content.Context;

import io.github.valvirel.xgoogle.MainActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The xgoogle screen's binding to the LSPosed module service, guarded by the class lock: the
 * current activity, the connected service (null while none is) and whether this process has
 * bound. Kind 0 is the service listener; kind 1 hands a service change to the activity on its UI
 * thread.
 */
public final class LsposedBridge implements LsposedModuleService.Listener, Runnable {
    /**
     * Weak, so the bridge never keeps a finished activity alive; once it is collected, bind does
     * nothing and post skips the hand-off.
     */
    public static WeakReference activityRef = new WeakReference<>(null);
    public static ResourceCache service;
    public static boolean bound;
    public static final LsposedBridge LISTENER = new LsposedBridge(0);

    public final int kind;
    public MainActivity activity;
    public ResourceCache changed;

    public LsposedBridge(int kind) {
        this.kind = kind;
    }

    /**
     * Binds once per process, for the activity in activityRef (set before, under the class lock);
     * later activities get the connected service from the field.
     */
    public static void bind() {
        if (!bound && activityRef.get() != null) {
            bound = true;
            LsposedModuleService.bind((Context) activityRef.get(), LISTENER);
        }
    }

    @Override
    public void onServiceBind(LsposedModuleService connected) {
        // A fresh cache for each connection, so preferences read through a dead service are not
        // carried over.
        ResourceCache cache = new ResourceCache();
        cache.source = connected;
        cache.preferencesByName = new HashMap<>();
        post(cache, true);
    }

    @Override
    public void onServiceDied(LsposedModuleService died) {
        post(null, false);
    }

    public static void post(ResourceCache cache, boolean connected) {
        MainActivity current;
        synchronized (LsposedBridge.class) {
            service = cache;
            // After a death the next activity binds again and gets the new service.
            bound = connected;
            current = (MainActivity) activityRef.get();
        }
        // The activity is told outside the lock, on its UI thread, so onServiceChanged never runs
        // while the class lock is held.
        if (current != null) {
            LsposedBridge change = new LsposedBridge(1);
            change.activity = current;
            change.changed = cache;
            current.runOnUiThread(change);
        }
    }

    @Override
    public void run() {
        this.activity.onServiceChanged(this.changed);
    }
}
