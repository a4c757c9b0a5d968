/*
 * The Xposed entry point. The constructor records this instance for the shared helpers.
 * onPackageLoaded first hands every package to ModuleRegistry, then adds hooks that apply only to
 * SystemUI. onSystemServerLoaded picks session methods of the voice interaction stub. Each hook
 * goes through ModuleRegistry.installOnce under its own key with its own failure message.
 */
package unnamed;

import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Method;

/**
 * The class LSPosed loads (META-INF/xposed/java_init.list). It keeps the module in
 * ModuleEnvironment and, for each package loaded into a scoped process and for the system server,
 * starts the hooks the module holds for it; each installs once, a missing class is skipped and a
 * failure is logged.
 */
public class HookEntry extends XposedModule {
    static final String VOICE_INTERACTION_STUB =
            "com.android.server.voiceinteraction.VoiceInteractionManagerService$VoiceInteractionManagerServiceStub";

    public HookEntry() {
        // Set in the constructor, so it is in place before either load callback runs and
        // logToXposed can use it.
        ModuleEnvironment.module = this;
    }

    @Override
    public void onPackageLoaded(PackageLoadedParam param) {
        String packageName = param.getPackageName();
        ClassLoader loader = param.getClassLoader();
        // Runs for every package, before the SystemUI-only branch below.
        ModuleRegistry.install(packageName, loader);
        if ("com.android.systemui".equals(packageName)) {
            AssistantHookInstaller.INSTANCE.installHooks(loader);
            // installOnce takes an action that returns a value, so each lambda returns null; the
            // key string names the hook.
            ModuleRegistry.installOnce("systemui:qr-code-tile", () -> {
                SystemUiHooks.hookQrCodeTile(loader);
                return null;
            }, "Failed to keep the QR code scanner tile available");
            ModuleRegistry.installOnce("systemui:wallet-tile", () -> {
                SystemUiHooks.hookWalletTile(loader);
                return null;
            }, "Failed to keep the Wallet tile available");
            // The preference is read only when SystemUI loads, so turning it on later installs
            // nothing until SystemUI loads again.
            if (PreferenceStore.isEnabled("lockscreen_shortcuts")) {
                ModuleRegistry.installOnce("systemui:affordance-settings", () -> {
                    SystemUiHooks.hookAffordanceSettings(loader);
                    return null;
                }, "Failed to add the lock screen shortcuts");
            }
        }
    }

    /**
     * The voice interaction service's session calls: a show is filled in and made again when it
     * fails (HookCallback kind 3), a hide drops that retry (kind 4, target the method's name).
     */
    @Override
    public void onSystemServerLoaded(SystemServerLoadedParam param) {
        Class<?> stub = ReflectionUtils.findClass(VOICE_INTERACTION_STUB, param.getClassLoader());
        // A null from findClass ends the method with no hooks installed.
        if (stub == null) {
            return;
        }
        for (Method method : stub.getDeclaredMethods()) {
            String name = method.getName();
            HookCallback hook;
            // Overloads are told apart by parameter count, so only the 5-argument show and the 0-
            // and 1-argument hide forms are hooked.
            if (name.equals("showSessionForActiveService") && method.getParameterCount() == 5) {
                hook = new HookCallback(3);
                // The show hook keeps the Method object itself, while the hide hooks keep only the
                // name.
                hook.target = method;
            } else if (name.equals("hideCurrentSession") && method.getParameterCount() == 0
                    || name.equals("hideSessionFromSession") && method.getParameterCount() == 1) {
                hook = new HookCallback(4);
                hook.target = name;
            } else {
                continue;
            }
            // The key includes the method name, so each hooked method has its own key and its own
            // failure message.
            ModuleRegistry.installOnce("system:voice-interaction:" + name, () -> HookSession.hookExecutable(method, hook),
                    "Failed to hook the voice interaction service: " + name);
        }
    }
}
