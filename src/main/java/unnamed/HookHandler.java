/*
 * One MethodHook class for several SystemUI hooks, with kind choosing what before or after does.
 * Most kinds set the hooked method's result in before, so the original method body does not run.
 * Kind 10 instead acts in after, once a constructor has finished. Any other kind does nothing.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

/** The SystemUI hooks AssistantHookInstaller registers without state; kind picks the hook. */
public final class HookHandler extends MethodHook {
    public final int kind;

    public HookHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void before(HookParam param) {
        switch (kind) {
            case 1:
                // AppFeatureProviderUtils: a Google Assistant app feature reads as present.
                for (Object arg : param.args) {
                    // Lower-casing with Locale.ROOT keeps the device locale from changing the
                    // match. The first matching String argument decides, and arguments that are
                    // not Strings are passed over.
                    if (arg instanceof String && ((String) arg).toLowerCase(Locale.ROOT).contains("assist")) {
                        param.setResult(Boolean.TRUE);
                        return;
                    }
                }
                return;
            case 7: {
                // FeatureOption.isExpRegion: true while a scoped assistant route (AssistantHook
                // kind 4) runs on this thread, so that route takes the international assistant.
                Integer scoped = (Integer) AssistantHookInstaller.scopedRouteCount.get();
                // A null counter value counts as zero, so the method runs normally.
                if (scoped != null && scoped > 0) {
                    param.setResult(Boolean.TRUE);
                }
                return;
            }
            case 8:
                // The ColorOS 17 gesture-bar businesses leave the long press to Circle to Search.
                if (PreferenceStore.isEnabled("navigation")) {
                    param.setResult(null);
                }
                return;
            case 9:
                // AssistSettingObserver.onChange: the domestic tutorial reset does not run.
                param.setResult(null);
                return;
            case 11:
                // ShutdownFeatureOption.isBreenoAsVoiceAssistant: Breeno never takes the power button.
                param.setResult(Boolean.FALSE);
                return;
            default:
        }
    }

    @Override
    public void after(HookParam param) {
        if (kind == 10) {
            // A new AssistManagerImpl: an unset power-button assistant setting is first set from
            // the quick voice setting, as the power-button UI would.
            Context context = HookState.contextOf(param.thisObject);
            if (context == null) {
                context = HookState.fallbackContext();
            }
            // -1 as the default marks the setting as absent, so a stored value, even 0, is never
            // overwritten.
            if (context != null && Settings.Secure.getInt(context.getContentResolver(), "disable_google_asssist_power_wakeup", -1) == -1) {
                ModuleRegistry.initializeFromDefaults(param.thisObject, context);
            }
        }
    }
}
