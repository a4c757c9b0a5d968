/*
 * Tests each SystemUI hook by loading a fresh module entry for the SystemUI package, calling the
 * target through XposedModule.call and checking the answer. Where a hook depends on the module's
 * preferences, they are written first. Beyond the single results, the tests check several rules.
 * Repeated loads never add hookers. A class missing from the loader is skipped. A failing
 * registration is rolled back and can be retried later. Preference and setting changes made after
 * load take effect on the next call.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.android.systemui.assist.AssistManager;
import com.android.systemui.qs.tiles.QuickAccessWalletTile;
import com.oplus.coreapp.appfeature.AppFeatureProviderUtils;
import com.oplus.keyguard.settings.AffordanceActivity;
import com.oplus.systemui.navigationbar.gesture.otherbusiness.GestureHomeHandleEventController;
import com.oplus.systemui.navigationbar.gesture.otherbusiness.SpeedChassistMainBusiness;
import com.oplus.systemui.navigationbar.gesture.otherbusiness.circlesearch.CircleToSearchManager;
import com.oplus.systemui.navigationbar.gesture.otherbusiness.circlesearch.OplusCircleToSearchManagerExImpl;
import com.oplus.systemui.navigationbar.gesture.sidegesture.OplusNavigationHandle;
import com.oplus.systemui.qs.tiles.OplusQRCodeScannerTile;
import com.oplus.systemui.shutdown.AssistManagerImpl;
import com.oplus.systemui.shutdown.observer.AssistSettingObserver;
import com.oplusos.systemui.common.feature.CustomizeFeatureOption;
import com.oplusos.systemui.common.feature.FeatureOption;
import com.oplusos.systemui.common.feature.QSFeatureOption;
import com.oplusos.systemui.common.feature.ShutdownFeatureOption;

import io.github.libxposed.api.XposedModule;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.robolectric.RobolectricTestRunner;

/** The module entry installs the SystemUI hooks, and each changes its target's result. */
@RunWith(RobolectricTestRunner.class)
public class SystemUiHookTest extends TestHost {
    /**
     * Builds the assist arguments the hooks read, with only the invocation type set.
     */
    static Bundle invocation(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("invocation_type", type);
        return bundle;
    }

    @Test
    public void eachHookInstallsOnceAndASecondLoadAddsNone() throws Exception {
        pref("navigation", true);
        loadSystemUi(TestHost.class.getClassLoader());
        int installed = allHookers();
        // Each load brings a newly loaded entry, so the once-only install has to hold across
        // entries, not just within one.
        loadSystemUi(TestHost.class.getClassLoader());
        assertEquals(installed, allHookers());
        assertEquals(1, hookers(QSFeatureOption.class.getMethod("loadAppFeature")));
        assertEquals(1, hookers(OplusQRCodeScannerTile.class.getMethod("isAvailable")));
    }

    @Test
    public void aClassMissingFromTheLoaderIsSkipped() throws Exception {
        // The loader hides the feature option class, so its hook is never installed, even though
        // the test still calls the class directly.
        loadSystemUi(without(QSFeatureOption.class.getName()));
        call(QSFeatureOption.class, "loadAppFeature", null);
        assertFalse(QSFeatureOption.isGoogleAssistantSupport);
        assertEquals(false, call(ShutdownFeatureOption.class, "isBreenoAsVoiceAssistant", null));
        // The shutdown option still answers false, as in the next test, and no line about the
        // skipped option is logged.
        assertFalse(logged("Google Assistant SystemUI option"));
    }

    @Test
    public void assistantHooksGiveTheInternationalAssistant() throws Exception {
        loadSystemUi(TestHost.class.getClassLoader());
        assertEquals(false, call(ShutdownFeatureOption.class, "isBreenoAsVoiceAssistant", null));
        // The feature check answers true for the assistant key and false for another key.
        assertEquals(true, call(AppFeatureProviderUtils.class, "isFeatureSupport", null, "oplus.google_assistant"));
        assertEquals(false, call(AppFeatureProviderUtils.class, "isFeatureSupport", null, "oplus.camera"));
        call(QSFeatureOption.class, "loadAppFeature", null);
        assertTrue(QSFeatureOption.isGoogleAssistantSupport);
        // isExpRegion holds only inside a power-button assistant route the module scopes.
        assertEquals(false, call(FeatureOption.class, "isExpRegion", null));
        assertEquals("international", call(AssistManager.class, "startAssist$1", new AssistManager(), invocation(6)));
        assertEquals("domestic", call(AssistManager.class, "startAssist$1", new AssistManager(), invocation(0)));
        // Once the power wakeup setting is 1, type 6 also falls back to the domestic route.
        Settings.Secure.putInt(app.getContentResolver(), "disable_google_asssist_power_wakeup", 1);
        assertEquals("domestic", call(AssistManager.class, "startAssist$1", new AssistManager(), invocation(6)));
        AssistSettingObserver observer = new AssistSettingObserver();
        // A settings change must not make the observer reset anything: resets stays 0.
        call(AssistSettingObserver.class, "onChange", observer, true);
        assertEquals(0, observer.resets);
    }

    @Test
    public void aNewAssistManagerSetsTheUnsetAssistantSetting() throws Exception {
        loadSystemUi(TestHost.class.getClassLoader());
        // The constructor is called through XposedModule.call so the module's hook on it runs.
        // Reading with a default of -1 tells an unset setting apart from 0.
        XposedModule.call(AssistManagerImpl.class.getConstructors()[0], null, app);
        assertEquals(0, Settings.Secure.getInt(app.getContentResolver(), "disable_google_asssist_power_wakeup", -1));
    }

    @Test
    public void circleToSearchFollowsTheNavigationPreference() throws Exception {
        pref("navigation", true);
        loadSystemUi(TestHost.class.getClassLoader());
        // With navigation on at load, init leaves the circle to search flag set.
        call(FeatureOption.class, "init", null);
        assertTrue(CustomizeFeatureOption.sIsSupportCircleToSearch);
        SpeedChassistMainBusiness business = new SpeedChassistMainBusiness();
        call(SpeedChassistMainBusiness.class, "onLongPressed", business);
        // While navigation is on, the long press is taken over and never reaches the original,
        // which counts presses.
        assertEquals(0, business.presses);
        // SystemUI registering its observers binds the module's long-press listener.
        call(CircleToSearchManager.class, "registerObservers", new OplusCircleToSearchManagerExImpl(), (Runnable) () -> { });
        assertEquals(1, GestureHomeHandleEventController.INSTANCE.listeners.size());
        OplusNavigationHandle handle = new OplusNavigationHandle();
        assertEquals(true, call(OplusNavigationHandle.class, "shouldHandlePress", handle));
        handle.isKeyguardShowing = true;
        assertEquals(false, call(OplusNavigationHandle.class, "shouldHandlePress", handle));
        Settings.Secure.putInt(app.getContentResolver(), "circle_to_search_enable_navi", 0);
        // The looper is idled so the change to circle_to_search_enable_navi reaches the module
        // before the listener count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, GestureHomeHandleEventController.INSTANCE.listeners.size());
        // The preference is read on each long press, not at load, so turning it off lets the next
        // press through to the original.
        pref("navigation", false);
        call(SpeedChassistMainBusiness.class, "onLongPressed", business);
        assertEquals(1, business.presses);
    }

    @Test
    public void navigationOffLeavesCircleToSearchAlone() throws Exception {
        loadSystemUi(TestHost.class.getClassLoader());
        call(FeatureOption.class, "init", null);
        assertFalse(CustomizeFeatureOption.sIsSupportCircleToSearch);
        // With navigation off at load, no hooker goes on the press check at all.
        assertEquals(0, hookers(OplusNavigationHandle.class.getMethod("shouldHandlePress")));
    }

    @Test
    public void aFailingCircleRegistrationIsRolledBackAndLogged() throws Exception {
        pref("navigation", true);
        String manager = OplusCircleToSearchManagerExImpl.class.getName();
        // This loader answers for the manager's name with a class built from
        // AbstractCircleManager's bytes, renamed with ASM. Every other name is deferred to the
        // test loader.
        ClassLoader abstractBuild = new ClassLoader(TestHost.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals(manager)) {
                    return super.loadClass(name, resolve);
                }
                String from = "com/oplus/systemui/navigationbar/gesture/otherbusiness/circlesearch/AbstractCircleManager";
                try (InputStream in = getParent().getResourceAsStream(from + ".class")) {
                    // Flags 0 suffice because only names change, so frames and maxima are copied
                    // as read.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(writer, new SimpleRemapper(from, manager.replace('.', '/'))), 0);
                    byte[] bytes = writer.toByteArray();
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        };
        loadSystemUi(abstractBuild);
        // Registration fails on that class, and the hooks already installed for it are removed
        // instead of being left partly bound.
        assertTrue(logged("Native listener binding unavailable; partial hooks removed"));
        assertEquals(0, hookers(OplusNavigationHandle.class.getMethod("shouldHandlePress")));
        assertFalse(CircleSearchBridge.hooked);
        // The rollback leaves the registration to a later load.
        loadSystemUi(TestHost.class.getClassLoader());
        assertTrue(CircleSearchBridge.hooked);
    }

    @Test
    public void tilesFollowTheCameraAndTheWalletPreference() throws Exception {
        pref("wallet", true);
        loadSystemUi(TestHost.class.getClassLoader());
        OplusQRCodeScannerTile qr = new OplusQRCodeScannerTile();
        assertEquals(true, call(OplusQRCodeScannerTile.class, "isAvailable", qr));
        qr.qrCodeScannerController.camera = false;
        assertEquals(false, call(OplusQRCodeScannerTile.class, "isAvailable", qr));
        QuickAccessWalletTile wallet = new QuickAccessWalletTile();
        wallet.mContext = app;
        // With the wallet preference on, the tile still needs a default NFC payment component, and
        // none is set yet.
        assertEquals(false, call(QuickAccessWalletTile.class, "isAvailable", wallet));
        Settings.Secure.putString(app.getContentResolver(), "nfc_payment_default_component", "com.google.android.apps.walletnfcrel/.Pay");
        assertEquals(true, call(QuickAccessWalletTile.class, "isAvailable", wallet));
        // shown is reset between the checks, and the preference turned off after load makes the
        // tile unavailable again on the next call.
        wallet.shown = false;
        pref("wallet", false);
        assertEquals(false, call(QuickAccessWalletTile.class, "isAvailable", wallet));
    }

    @Test
    public void theAffordanceListGainsTheShortcutsBeforeNoneWhileTheyAreOn() throws Exception {
        loadSystemUi(TestHost.class.getClassLoader());
        AffordanceActivity.SettingsFragment fragment = new AffordanceActivity.SettingsFragment();
        Resources real = app.getResources();
        // getIdentifier gives 0x7f030001 only for affordance_values, and getStringArray gives the
        // three base values only for that id. So the hook's lookup sees camera, home and none.
        fragment.resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String packageName) {
                return name.equals("affordance_values") ? 0x7f030001 : 0;
            }

            @Override
            public String[] getStringArray(int id) {
                return id == 0x7f030001 ? new String[]{"camera", "home", "none"} : new String[]{"none"};
            }
        };
        call(AffordanceActivity.SettingsFragment.class, "onCreatePreferences", fragment, null, null);
        // Without the shortcuts preference at load, the list is left as it was.
        assertArrayEquals(new String[]{"camera", "home", "none"}, fragment.values);
        pref("lockscreen_shortcuts", true);
        loadSystemUi(TestHost.class.getClassLoader());
        call(AffordanceActivity.SettingsFragment.class, "onCreatePreferences", fragment, null, null);
        // After a load with the preference on, assistant, wallet and qr_code_scanner are inserted
        // just before none.
        assertArrayEquals(new String[]{"camera", "home", "assistant", "wallet", "qr_code_scanner", "none"}, fragment.values);
    }
}
