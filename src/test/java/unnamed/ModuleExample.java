/*
 * Runs the module end to end the way LSPosed would. One entry instance, loaded from the test class
 * path, receives the SystemUI package, then the Settings package, then a system server loader.
 * After each step it prints the total number of hookers installed. Calls made through
 * TestHost.call pass through the installed hookers, so the printed values are the hooked answers.
 * The run ends by printing every line the module logged.
 */
package unnamed;

import android.os.Bundle;

import com.android.settings.gestures.PowerMenuSettingsUtils;
import com.android.systemui.assist.AssistManager;
import com.oplus.systemui.qs.tiles.OplusQRCodeScannerTile;
import com.oplusos.systemui.common.feature.QSFeatureOption;
import com.oplusos.systemui.common.feature.ShutdownFeatureOption;

import io.github.libxposed.api.XposedModule;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The module's start, with this example playing LSPosed: it loads the entry class that
 * META-INF/xposed/java_init.list names and hands it each package of the scope, with a class loader
 * holding small stand-in classes of the names the hooks look up (src/test/java), then the system
 * server, then makes a few hooked calls as those processes would and prints what the hooks answer.
 * Run: mvn test -Dtest=unnamed.ModuleExample
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleExample extends TestHost {
    @Test
    public void run() throws Exception {
        // The preferences are written before the entry loads because some hooks go on only when
        // their preference is on at load time, as navigationOffLeavesCircleToSearchAlone checks.
        pref("navigation", true);
        pref("lockscreen_shortcuts", true);
        // One loader serves as both the module's loader and the packages' loader, since the test
        // class path holds the module and every class its hooks look up.
        ClassLoader loader = TestHost.class.getClassLoader();
        XposedModule module = XposedModule.load(loader);
        System.out.println("LSPosed loaded " + module.getClass().getName());
        for (String packageName : new String[]{"com.android.systemui", "com.android.settings"}) {
            // The same entry receives both packages in turn, so the count printed after Settings
            // still includes the SystemUI hookers.
            module.onPackageLoaded(new XposedModule.PackageLoadedParam(packageName, loader));
            System.out.println(packageName + ": " + allHookers() + " hookers installed so far");
        }
        System.out.println("Hook keys: " + HookState.activeHooks);
        System.out.println("ShutdownFeatureOption.isBreenoAsVoiceAssistant() = " + call(ShutdownFeatureOption.class, "isBreenoAsVoiceAssistant", null));
        call(QSFeatureOption.class, "loadAppFeature", null);
        System.out.println("QSFeatureOption.isGoogleAssistantSupport after loadAppFeature() = " + QSFeatureOption.isGoogleAssistantSupport);
        Bundle powerButton = new Bundle();
        powerButton.putInt("invocation_type", 6);
        // With the power wakeup setting not at 1, invocation type 6 takes the international route,
        // as assistantHooksGiveTheInternationalAssistant asserts.
        System.out.println("AssistManager.startAssist$1(power button) takes the " + call(AssistManager.class, "startAssist$1", new AssistManager(), powerButton) + " route");
        System.out.println("OplusQRCodeScannerTile.isAvailable() = " + call(OplusQRCodeScannerTile.class, "isAvailable", new OplusQRCodeScannerTile()));
        System.out.println("PowerMenuSettingsUtils.isLongPressPowerForAssistantEnabled() = " + call(PowerMenuSettingsUtils.class, "isLongPressPowerForAssistantEnabled", null, app));
        // The system server, with a stand-in of the platform's voice interaction service whose
        // first show fails: the module fills in its callback and makes the show again once.
        ClassLoader systemServer = systemServer();
        module.onSystemServerLoaded(new XposedModule.SystemServerLoadedParam(systemServer));
        Object service = voiceService(systemServer);
        set(service, "shows", false);
        System.out.println("system server: " + allHookers() + " hookers installed so far");
        List<?> shown = show(service);
        // Only the first call is checked for a callback, because the retry made after the failed
        // show carries none.
        System.out.println("showSessionForActiveService(navigation handle) reached the service " + shown.size()
                + " times, the first with the module's callback: " + (shown.get(0) != null));
        XposedModule.LOG.forEach(line -> System.out.println("log " + line));
    }
}
