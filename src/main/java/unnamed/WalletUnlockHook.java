/*
 * Before the hooked method runs, this may set its result from the user's default payment setting,
 * which it reads through reflection on the tile's fields.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Kind 0, on the Quick Access Wallet tile's isAvailable: while the wallet feature is on, the tile is
 * available exactly when its user has a default payment app.
 */
public final class WalletUnlockHook extends MethodHook {
    public final int kind;
    public Field contextField;
    public Method getUserIdMethod;
    public Field hostField;

    public WalletUnlockHook(int kind) {
        this.kind = kind;
    }

    @Override
    public void before(HookParam param) throws Throwable {
        Object tile = param.thisObject;
        // With no instance, or with the feature off, it returns without a result, so the original
        // method decides.
        if (tile == null || !PreferenceStore.isEnabled("wallet")) {
            return;
        }
        Context context = (Context) contextField.get(tile);
        Object host = hostField.get(tile);
        // A missing context or host also leaves the decision to the original method.
        if (context == null || host == null) {
            return;
        }
        // The method must return a non-null Integer; null would throw on unboxing.
        int userId = (Integer) getUserIdMethod.invoke(host);
        String payment = Settings.Secure.getStringForUser(context.getContentResolver(), "nfc_payment_default_component", userId);
        // Null or empty makes the tile unavailable; any non-empty component string makes it
        // available.
        param.setResult(payment != null && !payment.isEmpty());
    }
}
