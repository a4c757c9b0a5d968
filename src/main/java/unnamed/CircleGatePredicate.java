/*
 * Forces shouldHandlePress to true when three conditions, two of them read reflectively from the
 * handle, all hold; otherwise it returns the original answer.
 */
package unnamed;

import android.util.Log;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.Field;

/**
 * Kind 1, on OplusNavigationHandle.shouldHandlePress: while the module's long-press listener is
 * attached, a press in the gesture range outside the keyguard is handled, whatever the original says.
 */
public final class CircleGatePredicate implements XposedInterface.Hooker {
    public final int kind;
    public CircleSearchBridge receiver;
    public Field keyguardShowingField;
    public Field gestureXRangeField;

    public CircleGatePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public Object intercept(XposedInterface.Chain chain) {
        // The original always runs first, so its side effects happen even when the result is
        // overridden.
        Object result = chain.proceed();
        Object handle = chain.getThisObject();
        try {
            // Example: listener attached, keyguard hidden and press in range give TRUE; with the
            // keyguard showing, the original result is returned.
            if (handle != null && LockTaskState.isEnabled() && !keyguardShowingField.getBoolean(handle) && gestureXRangeField.getBoolean(handle)) {
                return Boolean.TRUE;
            }
        } catch (IllegalAccessException e) {
            CompanionModuleUtils.logToXposed(Log.WARN, "VisibleCircle", "Could not read the navigation handle", e);
        }
        return result;
    }
}
