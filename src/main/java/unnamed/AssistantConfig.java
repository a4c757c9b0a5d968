/*
 * Replays the recorded corner-assist call with a fresh allowed flag. allowed is true only when a
 * registry context exists, the navi corner-assist setting reads 1 (the default when unset) and
 * HookState.findService finds a service. enabled is passed through unchanged.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.lang.reflect.Method;

/** Kind 0: the last corner-assist call, made again with the current setting. */
public final class AssistantConfig implements Runnable {
    public final int kind;
    public Method method;
    public Object target;
    public boolean enabled;

    public AssistantConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = AssistantRegistry.context;
        boolean allowed = context != null
                && Settings.Secure.getInt(context.getContentResolver(), "circle_to_search_corner_assist_enable_navi", 1) == 1
                && HookState.findService(context) != null;
        try {
            method.setAccessible(true);
            // The target method takes allowed first, then enabled; a failure is logged and not
            // rethrown.
            method.invoke(target, allowed, enabled);
        } catch (ReflectiveOperationException | RuntimeException failure) {
            CompanionModuleUtils.logToXposed(Log.WARN, "AssistantBridge-Assistant", "Could not update corner assist", failure);
        }
    }
}
