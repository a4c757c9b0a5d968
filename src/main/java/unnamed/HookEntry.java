package unnamed;

import io.github.libxposed.api.XposedModule;

/**
 * The class LSPosed loads (META-INF/xposed/java_init.list). It keeps the module in
 * ModuleEnvironment and, for each package loaded into a scoped process, starts the hooks the module
 * holds for it; each installs once, a missing class is skipped and a failure is logged.
 */
public class HookEntry extends XposedModule {
    public HookEntry() {
        ModuleEnvironment.module = this;
    }

    @Override
    public void onPackageLoaded(PackageLoadedParam param) {
        String packageName = param.getPackageName();
        ClassLoader loader = param.getClassLoader();
        ModuleRegistry.install(packageName, loader);
        if ("com.android.systemui".equals(packageName)) {
            AssistantHookInstaller.INSTANCE.installHooks(loader);
            ModuleRegistry.installOnce("systemui:qr-code-tile", () -> {
                SystemUiHooks.hookQrCodeTile(loader);
                return null;
            }, "Failed to keep the QR code scanner tile available");
            ModuleRegistry.installOnce("systemui:wallet-tile", () -> {
                SystemUiHooks.hookWalletTile(loader);
                return null;
            }, "Failed to keep the Wallet tile available");
            ModuleRegistry.installOnce("systemui:affordance-settings", () -> {
                SystemUiHooks.hookAffordanceSettings(loader);
                return null;
            }, "Failed to add the lock screen shortcuts");
        }
    }
}
