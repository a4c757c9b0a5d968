/*
 * Hooks code around the assistant power-button setting, with the mode given to the constructor
 * choosing the hook's role. Mode 0 refreshes ModuleRegistry state before the hooked call. Mode 1
 * replaces the hooked call's result with a boolean computed from two settings. Mode 2 runs after
 * the hooked call: it registers content observers for both settings once, guarded by
 * ModuleRegistry.observers, then seeds and refreshes ModuleRegistry state. The context comes from
 * the hooked object through HookState, and modes 1 and 2 fall back to HookState.fallbackContext
 * when it is missing.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import java.util.Arrays;


public final class AssistantSettingsObserver extends MethodHook {
    /**
     * Modes 0 and 1 act only in before() and mode 2 only in after(); any other value makes both
     * methods do nothing.
     */
    public final int mode;
    /**
     * Used as the lock for the one-time observer registration in mode 2, so it must be set before
     * after() runs in that mode.
     */
    public ModuleRegistry bridge;

    public AssistantSettingsObserver(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public void before(HookParam param) {
        switch (this.mode) {
            case 0: {
                Object instance = param.thisObject;
                if (instance != null) {
                    // Mode 0 has no fallback context, so an instance without a context refreshes
                    // nothing.
                    Context context = HookState.contextOf(instance);
                    if (context != null) {
                        ModuleRegistry.refresh(instance, context);
                    }
                    return;
                }
                return;
            }
            case 1: {
                Context context = HookState.contextOf(param.thisObject);

                if (context == null) {
                    context = HookState.fallbackContext;
                    if (context == null) {
                        return;
                    }
                }

                ContentResolver resolver = context.getContentResolver();
                // A value of -1 means the secure setting has never been written.
                int wakeupSetting = Settings.Secure.getInt(resolver, "disable_google_asssist_power_wakeup", -1);
                // The result is true only when the secure value is 1, or when it is neither 0 nor
                // 1 and the system setting is 0. Examples: secure -1 with system 1 gives false,
                // secure -1 with system 0 gives true, and secure 0 always gives false.
                boolean result = true;
                if (wakeupSetting != 0) {
                    if (wakeupSetting != 1 && android.provider.Settings.System.getInt(resolver, "quick_turn_on_voice_assistant", 1) != 0) {
                        result = false;
                    }
                } else {
                    result = false;
                }

                // The computed boolean becomes the result of the hooked call.
                param.setResult(result);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void after(HookParam param) {
        switch (this.mode) {
            case 2:
                Object instance = param.thisObject;
                if (instance != null) {
                    Context context = HookState.contextOf(instance);
                    if (context == null) {
                        context = HookState.fallbackContext;
                        if (context == null) {
                            return;
                        }
                    }
                    // Once the observers exist, only the refresh at the end runs.
                    if (ModuleRegistry.observers != null) {
                        bridge.getClass();
                    } else {
                        // The null check is repeated inside the lock so that two threads which
                        // both passed the first check do not register the observers twice.
                        synchronized (bridge) {
                            // Register the settings observers only once
                            if (ModuleRegistry.observers == null) {
                                ContentResolver resolver = context.getContentResolver();
                                // Observer callbacks are delivered on the main looper.
                                Handler handler = new Handler(Looper.getMainLooper());
                                ContentObserver[] observers = new ContentObserver[]{
                                    new SettingChangeObserver(handler, instance, context, 0),
                                    new SettingChangeObserver(handler, instance, context, 1)
                                };
                                // With false, only the exact setting URI is observed and not its
                                // descendants.
                                resolver.registerContentObserver(android.provider.Settings.System.getUriFor("quick_turn_on_voice_assistant"), false, observers[0]);
                                resolver.registerContentObserver(android.provider.Settings.Secure.getUriFor("disable_google_asssist_power_wakeup"), false, observers[1]);
                                // Storing the list is what both null checks test, so later calls
                                // skip registration.
                                ModuleRegistry.observers = Arrays.asList(observers);
                                // A missing system setting defaults to 1, which counts as enabled.
                                ModuleRegistry.quickVoiceEnabled = android.provider.Settings.System.getInt(resolver, "quick_turn_on_voice_assistant", 1) != 0;
                                // A secure setting that was never written (-1) takes the first
                                // branch, and any stored value takes the second.
                                if (android.provider.Settings.Secure.getInt(resolver, "disable_google_asssist_power_wakeup", -1) == -1) {
                                    ModuleRegistry.initializeFromDefaults(instance, context);
                                } else {
                                    ModuleRegistry.applyExistingSetting(instance, context);
                                }
                                CompanionModuleUtils.logToXposed(Log.INFO, "AssistantBridge-Assistant", "Connected the ColorOS power-button UI to the international assistant setting", null);
                            }
                        }
                    }
                    // The refresh runs on every call, including the call that has just registered
                    // the observers.
                    ModuleRegistry.refresh(instance, context);
                }
                return;
            default:
                return;
        }
    }
}
