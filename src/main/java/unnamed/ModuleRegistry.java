/*
 * Installs the module's hooks for each loaded package and keeps Settings' power-button assistant
 * option in step with the quick voice setting. installOnce guards every registration with a
 * HookState.activeHooks key, so reloading a package adds no second hook, while a failed
 * registration may retry later. The helpers at the end read and write a Secure key and a System
 * key that mirror each other.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The module's per-package registrations, each under a HookState.activeHooks key so it installs
 * once, and the state of the ColorOS power-button assistant setting.
 */
public final class ModuleRegistry {
    public static final ModuleRegistry instance = new ModuleRegistry();
    static final String[] POWER_MENU_METHODS = {"setLongPressPowerForAssistant", "setLongPressPowerForPowerMenu",
            "isLongPressPowerSettingAvailable", "isLongPressPowerForAssistantEnabled"};
    // Set once the power-button settings observers are registered (AssistantSettingsObserver mode 2).
    public static volatile List observers;
    public static volatile boolean quickVoiceEnabled;

    /**
     * Registers once under key; a failure removes the key again, so a later load retries, and is
     * logged. False when the key was already in place or the registration failed.
     */
    public static boolean installOnce(String key, Callable<?> registration, String failureMessage) {
        // Set.add returns false when the key is already held, so concurrent callers race to a
        // single winner.
        if (!HookState.activeHooks.add(key)) {
            return false;
        }
        try {
            registration.call();
            return true;
        } catch (Throwable failure) {
            HookState.activeHooks.remove(key);
            CompanionModuleUtils.logToXposed(Log.INFO, "AssistantBridge-Assistant", failureMessage, failure);
            return false;
        }
    }

    /** The hooks the module holds for every package, then those for this one. */
    public static void install(String packageName, ClassLoader classLoader) {
        // The clock editor's shortcuts are added only while the lock screen shortcuts switch is on.
        if (PreferenceStore.isEnabled("lockscreen_shortcuts")) {
            // The key is fixed, so ClassLoader.loadClass(String) is hooked at most once per
            // process, whichever package gets here first. The switch is checked on every call, but
            // once the hook is installed it stays.
            installOnce("lockscreen-shortcuts:class-loader", () -> HookSession.hookExecutable(
                    ClassLoader.class.getDeclaredMethod("loadClass", String.class), new HookCallback(6)),
                    "Failed to watch for the lock screen clock editor");
        }
        if ("com.android.settings".equals(packageName)) {
            Class<?> utils = ReflectionUtils.findClass("com.android.settings.gestures.PowerMenuSettingsUtils", classLoader);
            if (utils == null) {
                // When the class is absent, Settings gets no power-menu hooks.
                return;
            }
            for (String name : POWER_MENU_METHODS) {
                // Every overload of each name is hooked; putting toGenericString in the key gives
                // overloads with different parameters separate keys.
                for (Method method : utils.getDeclaredMethods()) {
                    if (method.getName().equals(name)) {
                        AssistantHook hook = new AssistantHook(3);
                        hook.primary = name;
                        hook.secondary = AssistantRegistry.instance;
                        installOnce("settings:power-menu:" + method.toGenericString(), () -> HookSession.hookExecutable(method, hook),
                                "Failed to connect the power menu setting to the assistant: " + name);
                    }
                }
            }
        }
    }

    /**
     * The Circle to Search hooks of the package: the application context hook, which keeps the
     * first context and installs the SystemUI hooks on each loader it brings.
     */
    public static void registerPackageHooks(String packageName, ClassLoader classLoader) {
        // The key is per package, so each package installs at most one Application.attach hook in
        // this process.
        installOnce(packageName + ":application-context", () -> {
            HookCallback hook = new HookCallback(2);
            hook.target = AssistantHookInstaller.INSTANCE;
            return HookSession.hookExecutable(Application.class.getDeclaredMethod("attach", Context.class), hook);
        }, "Failed to hook the application context");
    }

    /** Deoptimizes the methods of that name, so callers that inlined them see hooked values. */
    public static void retainMember(Class<?> type, String name) {
        // Does nothing before the runtime attaches; unlike requireModule, it throws nothing.
        XposedModule module = ModuleEnvironment.module;
        if (module == null) {
            return;
        }
        // Every overload declared by type itself is deoptimized; inherited methods are not.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                module.deoptimize(method);
            }
        }
    }

    /** Sets the class's static boolean field to true. */
    public static void setStaticFlag(Class<?> type, String name) {
        try {
            // A static boolean is required: an instance field throws NullPointerException, another
            // type IllegalArgumentException, and a missing field fails too. All of these are
            // logged, not thrown.
            ReflectionUtils.findField(type, name).setBoolean(null, true);
        } catch (ReflectiveOperationException | RuntimeException failure) {
            CompanionModuleUtils.logToXposed(Log.WARN, "AssistantBridge-Assistant", "Could not set " + type.getName() + "#" + name, failure);
        }
    }

    /** Long-pressing power starts the assistant: the secure setting 0 or 1 decides, else the quick voice setting. */
    public static boolean assistantOnPowerKey(ContentResolver resolver) {
        // -1 marks the key as unset. For example, 0 gives true and 1 gives false, while -1 or 5
        // fall through to the System key, whose default of 1 also means on.
        int disabled = Settings.Secure.getInt(resolver, "disable_google_asssist_power_wakeup", -1);
        if (disabled == 0 || disabled == 1) {
            return disabled == 0;
        }
        return Settings.System.getInt(resolver, "quick_turn_on_voice_assistant", 1) != 0;
    }

    /** Shows the current setting on the power-button UI (its setChecked, when it has one). */
    public static void refresh(Object instance, Context context) {
        boolean enabled = assistantOnPowerKey(context.getContentResolver());
        try {
            // getMethod finds only public methods, inherited ones included.
            instance.getClass().getMethod("setChecked", boolean.class).invoke(instance, enabled);
        } catch (NoSuchMethodException ignored) {
            // A UI without a checked state shows nothing.
        } catch (ReflectiveOperationException | RuntimeException failure) {
            CompanionModuleUtils.logToXposed(Log.WARN, "AssistantBridge-Assistant", "Could not refresh the power-button UI", failure);
        }
    }

    /** The international setting is unset: it starts from the quick voice setting. */
    public static void initializeFromDefaults(Object instance, Context context) {
        ContentResolver resolver = context.getContentResolver();
        // A missing quick voice value counts as on, so the Secure key becomes 0, which means
        // assistant enabled.
        boolean quickVoice = Settings.System.getInt(resolver, "quick_turn_on_voice_assistant", 1) != 0;
        Settings.Secure.putInt(resolver, "disable_google_asssist_power_wakeup", quickVoice ? 0 : 1);
    }

    /** The international setting exists: the quick voice setting follows it. */
    public static void applyExistingSetting(Object instance, Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Any Secure value other than 0, including unset, turns quick voice off by writing 0.
        boolean assistant = Settings.Secure.getInt(resolver, "disable_google_asssist_power_wakeup", -1) == 0;
        Settings.System.putInt(resolver, "quick_turn_on_voice_assistant", assistant ? 1 : 0);
    }
}
