/*
 * Publishes the runtime's module through a volatile field, so other threads see it once set, and
 * finds the owner tagged on a view tree.
 */
package unnamed;

import android.view.View;

import io.github.libxposed.api.XposedModule;

/**
 * The one holder of the module the libxposed runtime loaded (the hooks also call it ModuleHolder
 * and XpModuleHolder); the module entry sets it.
 */
public final class ModuleEnvironment {
    public static volatile XposedModule module;

    /** The owner tagged (id 2131034220) on the view or its nearest tagged parent. */
    public static Object find(View view) {
        return LifecycleOwnerTags.findTag(view, 2131034220);
    }
}
