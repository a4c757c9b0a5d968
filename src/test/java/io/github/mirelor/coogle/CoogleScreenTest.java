/*
 * Drives MainActivity under Robolectric the way a user would. reset clears the static binding
 * fields before every test, and open builds and resumes the activity. Each tap on a switch, radio
 * button, text or dialog button goes through ScreenProbe and is followed by settle, so work queued
 * on the activity's executor has finished before any assertion. Results are read back from the
 * visible texts, switch states, the connected service's remote preferences in BinderCleanup.cache,
 * the local private preferences, the launcher alias state and the intents the shadow application
 * recorded.
 */
package io.github.mirelor.coogle;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import unnamed.BinderCleanup;
import unnamed.ErrorMessages;
import unnamed.LsposedModuleService;
import unnamed.ScreenProbe;
import unnamed.UiStrings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coogle screen, used as a user uses it, with the service stand-in connected. */
@RunWith(RobolectricTestRunner.class)
public class CoogleScreenTest {
    /**
     * English strings, the language the screen opens in, as the English radio button being checked
     * at start confirms.
     */
    static final ErrorMessages EN = UiStrings.englishStrings;

    /**
     * Rebuilt by every open; the helpers call controller.get() each time so they reach the new
     * activity after recreate.
     */
    ActivityController<MainActivity> controller;

    @Before
    public void reset() {
        // Process-wide binding state outlives one test's application.
        synchronized (BinderCleanup.class) {
            // Clearing hooked and cache makes the next open bind again. activityRef gets an empty
            // reference rather than null, so a get() on it returns null instead of throwing.
            BinderCleanup.hooked = false;
            BinderCleanup.cache = null;
            BinderCleanup.activityRef = new WeakReference<>(null);
        }
        // current is dropped so each test sees only the service its own open creates. Setting
        // running to true lets that connection succeed; a test that wants no service sets it false
        // after reset.
        LsposedModuleService.current = null;
        LsposedModuleService.running = true;
    }

    MainActivity open() throws Exception {
        // setup takes the activity through create, start and resume; settle then lets the
        // connection and first load finish, so tests start from the active status.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    void settle() throws Exception {
        // The supplier is read on each call, so after recreate it yields the new activity's
        // executor, not the destroyed one's.
        ScreenProbe.settle(() -> controller.get().executor);
    }

    List<String> texts() {
        return ScreenProbe.texts(controller.get());
    }

    <T extends View> T find(Class<T> type, String text) {
        return ScreenProbe.find(controller.get(), type, text);
    }

    void click(Class<? extends View> type, String text) throws Exception {
        ScreenProbe.click(controller.get(), type, text);
        settle();
    }

    void clickDialog(int which) throws Exception {
        ScreenProbe.clickDialog(which);
        settle();
    }

    SharedPreferences remote() {
        // Only valid while connected: after the service dies cache is null and this throws.
        return BinderCleanup.cache.source.getRemotePreferences("coogle");
    }

    boolean switchOn(String title) {
        return find(CompoundButton.class, title).isChecked();
    }

    @Test
    public void opensWithStatusAssistantSwitchesAndLanguages() throws Exception {
        // The secure assistant setting holds a component string; the screen shows its package
        // part, the text before the slash.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "assistant", "com.example.helper/.Voice");
        open();
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains(EN.title));
        assertTrue(texts.contains(EN.moduleStatus + ": " + EN.active));
        // Not installed, so the package name stands for the label.
        assertTrue(texts.contains("Current digital assistant: com.example.helper"));
        for (String language : new String[]{"Türkçe", "English", "Русский", "Español", "中文"}) {
            assertNotNull(language, find(RadioButton.class, language));
        }
        assertTrue(find(RadioButton.class, "English").isChecked());
        // All switches are enabled once the service is connected; without it they stay disabled,
        // as withoutServiceStatusLeavesConnecting checks.
        for (String title : new String[]{EN.heyGoogleTitle, EN.lensTitle, EN.liveTranslateTitle, EN.circleTitle, EN.walletTitle,
                EN.lockscreenTitle, EN.gmsTitle, EN.settingsEntryTitle, EN.hideIconTitle}) {
            assertTrue(title, find(CompoundButton.class, title).isEnabled());
        }
        assertTrue(texts.contains(EN.lensSummary));
        assertTrue(switchOn(EN.lensTitle));
        assertFalse(switchOn(EN.walletTitle));
    }

    @Test
    public void assistantTapOpensSystemChoice() throws Exception {
        open();
        click(TextView.class, EN.assistantNone);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_VOICE_INPUT_SETTINGS, started.getAction());
    }

    @Test
    public void lensSwitchIsSavedRemotelyAndKeptOnRecreate() throws Exception {
        open();
        // Lens starts on, so this click turns it off; the default of true makes the check fail if
        // nothing was written.
        click(CompoundButton.class, EN.lensTitle);
        assertFalse(remote().getBoolean("lens", true));
        // Recreation must load the switch from the remote value; a fresh default would show it on
        // again.
        controller.recreate();
        settle();
        assertFalse(switchOn(EN.lensTitle));
        click(CompoundButton.class, EN.lensTitle);
        assertTrue(remote().getBoolean("lens", false));
        assertTrue(switchOn(EN.lensTitle));
        controller.recreate();
        settle();
        assertTrue(switchOn(EN.lensTitle));
    }

    @Test
    public void languageChoiceRedrawsTextsAndIsStored() throws Exception {
        open();
        // The language change redraws at once, without recreation. The code es is stored in the
        // local private preferences rather than the remote ones.
        click(RadioButton.class, "Español");
        assertTrue(texts().contains(UiStrings.spanishStrings.title));
        assertNotNull(find(CompoundButton.class, UiStrings.spanishStrings.lensTitle));
        SharedPreferences local = controller.get().getSharedPreferences("coogle", Context.MODE_PRIVATE);
        assertEquals("es", local.getString("language", null));
        controller.recreate();
        settle();
        assertTrue(texts().contains(UiStrings.spanishStrings.title));
    }

    @Test
    public void hidingAndShowingTheIconSwitchesTheLauncherAlias() throws Exception {
        MainActivity activity = open();
        PackageManager pm = activity.getPackageManager();
        ComponentName launcher = new ComponentName(activity, "io.github.mirelor.coogle.Launcher");
        click(CompoundButton.class, EN.hideIconTitle);
        // Hiding goes through a confirmation dialog; the alias is disabled only after the positive
        // button.
        assertTrue(texts().contains("[dialog] " + EN.hideIconDialogTitle));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertTrue(switchOn(EN.hideIconTitle));
        // Showing the icon again needs no dialog, and the alias is set to ENABLED explicitly
        // rather than back to DEFAULT.
        click(CompoundButton.class, EN.hideIconTitle);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
        assertFalse(switchOn(EN.hideIconTitle));
    }

    @Test
    public void cancellingTheHideDialogKeepsTheIcon() throws Exception {
        MainActivity activity = open();
        click(CompoundButton.class, EN.hideIconTitle);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        // DEFAULT means no enabled setting was ever written for the alias, so cancelling changed
        // nothing.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                activity.getPackageManager().getComponentEnabledSetting(activity.getLauncherComponent()));
        assertFalse(switchOn(EN.hideIconTitle));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedSaveShowsItsTextAndKeepsTheSwitch() throws Exception {
        MainActivity activity = open();
        // The remote file can no longer be written: its path is a non-empty folder beside a backup.
        File prefs = new File(activity.getDataDir(), "shared_prefs/lsposed_remote_coogle.xml");
        // Removes the file written at open so mkdirs can put a folder at the same path; on a
        // missing file delete only returns false.
        prefs.delete();
        assertTrue(new File(prefs, "x").mkdirs());
        assertTrue(new File(prefs.getPath() + ".bak").mkdirs());
        click(CompoundButton.class, EN.lensTitle);
        assertTrue(texts().toString(), texts().contains("[dialog] " + EN.saveFailed));
        // The switch keeps its old state after the failed write, and no feature is left marked
        // pending.
        assertTrue(switchOn(EN.lensTitle));
        assertTrue(activity.pendingFeatures.isEmpty());
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(texts().contains("[dialog] " + EN.saveFailed));
    }

    @Test
    public void walletRootCommandFailureOnMiuiShowsRootFailed() throws Exception {
        // Makes the device report this system property, the case where turning the wallet switch
        // on is followed by a root command.
        ShadowSystemProperties.override("ro.mi.os.version.name", "OS2.0.1");
        open();
        click(CompoundButton.class, EN.walletTitle);
        // The preference is saved first; the power key command cannot run on this machine.
        assertTrue(remote().getBoolean("wallet", false));
        assertTrue(texts().toString(), texts().contains("[dialog] " + EN.rootFailed));
    }

    @Test
    public void withoutServiceStatusLeavesConnecting() throws Exception {
        // With running false the service never connects, so the status starts at connecting and
        // the switches are disabled.
        LsposedModuleService.running = false;
        open();
        assertTrue(texts().contains(EN.moduleStatus + ": " + EN.connecting));
        assertFalse(find(CompoundButton.class, EN.lensTitle).isEnabled());
        // idleFor advances the main looper clock two seconds and runs posts due by then; after
        // that wait the status turns inactive and a help text appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertTrue(texts().contains(EN.moduleStatus + ": " + EN.inactive));
        assertTrue(texts().contains(EN.moduleStatusHelp));
    }

    @Test
    public void serviceDeathMakesTheModuleInactive() throws Exception {
        open();
        // Ending the binder must clear the cached service and disable the switches again.
        BinderCleanup.cache.source.die();
        settle();
        assertNull(BinderCleanup.cache);
        assertTrue(texts().contains(EN.moduleStatus + ": " + EN.inactive));
        assertFalse(find(CompoundButton.class, EN.lensTitle).isEnabled());
    }

    @Test
    public void heyGoogleCheckWithoutCompanionModuleKeepsItOff() throws Exception {
        open();
        click(CompoundButton.class, EN.heyGoogleTitle);
        // No companion module here (or no root): the check saves Hey Google off and says why.
        assertFalse(remote().getBoolean("hey_google", true));
        assertFalse(switchOn(EN.heyGoogleTitle));
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("[dialog] " + EN.installTitle) || texts.contains("[dialog] " + EN.checkFailed));
    }
}
