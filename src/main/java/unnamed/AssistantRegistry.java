/*
 * Holds the hooks' shared state in static volatile fields readable from any thread, and forwards
 * support flags and loaders to ModuleRegistry. setLongPressPower writes the power-key setting
 * under the registry's lock with inverted values: assistant true stores 0 and false stores 1.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The assistant hooks' shared state (the contexts, the corner-assist call and its observer). */
public final class AssistantRegistry {
    public static final AssistantRegistry instance = new AssistantRegistry();
    public static volatile Context context;
    /**
     * The call that AssistantConfig replays with the current setting.
     */
    public static volatile AssistantConfig config;
    public static volatile SettingsObserver observer;

    /** The class's static support flag of that name is set. */
    public static void checkSupport(Class<?> type, String name) {
        ModuleRegistry.setStaticFlag(type, name);
    }

    /** Long-pressing power starts the assistant (true) or the power menu (false). */
    public static void setLongPressPower(AssistantRegistry registry, Context context, boolean assistant) {
        synchronized (registry) {
            Settings.Secure.putInt(context.getContentResolver(), "disable_google_asssist_power_wakeup", assistant ? 0 : 1);
        }
    }

    /** A loader of the package seen with the system context gets the package's hooks. */
    public static void updateContext(String packageName, ClassLoader loader) {
        ModuleRegistry.install(packageName, loader);
    }
}
