/*
 * Adds the module's entries to the lock screen shortcut settings. Each time the settings fragment
 * creates its preferences, a Resources.getStringArray hook is swapped in that serves the module's
 * affordance entries. The interceptor resolves the array id against the fragment's own Resources,
 * then replaces any earlier getStringArray hook so that only one stays active. The original
 * onCreatePreferences always runs afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;

/**
 * Kind 0, on the lock screen affordance settings' onCreatePreferences: before the screen builds its
 * lists, the affordance value array of the screen's Resources gains the module's entries
 * (ResourceHooker on Resources.getStringArray, one hook at a time).
 */
public final class AffordanceInterceptor implements XposedInterface.Hooker {
    public static final String AFFORDANCE_ARRAY = "affordance_values";
    public final int kind;
    public Method getResourcesMethod;
    public XposedModule module;
    public Method getStringArrayMethod;
    public XposedInterface.HookHandle handle;

    public AffordanceInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object intercept(XposedInterface.Chain chain) {
        Object fragment = chain.getThisObject();
        try {
            Resources resources = (Resources) getResourcesMethod.invoke(fragment);
            Context context = HookState.contextOf(fragment);
            // Without a context, the id is looked up in the SystemUI package.
            String packageName = context != null ? context.getPackageName() : "com.android.systemui";
            int id = resources.getIdentifier(AFFORDANCE_ARRAY, "array", packageName);
            // getIdentifier returns 0 when the array is missing; then no hook is installed and the
            // screen builds its lists unchanged.
            if (id != 0) {
                ResourceHooker hooker = new ResourceHooker();
                hooker.resources = resources;
                hooker.resourceId = id;
                // Locks on the interceptor so that two fragments creating at once cannot both
                // leave a hook behind; the old handle is unhooked before the new one is stored.
                synchronized (this) {
                    if (handle != null) {
                        handle.unhook();
                    }
                    handle = module.hook(getStringArrayMethod).intercept(hooker);
                }
            }
        } catch (ReflectiveOperationException | RuntimeException failure) {
            CompanionModuleUtils.logToXposed(Log.WARN, "AssistantBridge-Assistant", "Could not extend the lock screen shortcuts", failure);
        }
        // Runs even when extending fails, so the settings screen still opens.
        return chain.proceed();
    }
}
