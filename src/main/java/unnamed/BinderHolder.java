/*
 * Binds the LSPosed module service for the activity in BinderCleanup.activityRef; the context
 * comes from that reference, so the binding depends on it having been set first.
 */
package unnamed;

import android.content.Context;

/**
 * The coogle screen's binding to the LSPosed module service.
 */
public final class BinderHolder {
    public static final BinderHolder instance = new BinderHolder();

    /**
     * Binds to the service for the current activity's app; the listener is told when it connects.
     * Called with the BinderCleanup lock held, after activityRef is set.
     */
    public static void register(LsposedModuleService.Listener listener) {
        LsposedModuleService.bind((Context) BinderCleanup.activityRef.get(), listener);
    }
}
