/*
 * Exercises the xgoogle MainActivity under Robolectric with the same flow as the coogle screen:
 * reset clears static state, open or recreate builds the activity, settle waits for its executor,
 * and taps go through ScreenProbe. Besides texts and switches, tests read the activity's
 * currentState, its local preferences, the scopes the running LSPosed service holds and recorded
 * intents. install registers packages to steer scope requests, labels and link targets. showAction
 * and describeError are called directly to reach each dialog kind and error text.
 */
package io.github.valvirel.xgoogle;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;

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
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.List;

import unnamed.ActionKind;
import unnamed.AppStrings;
import unnamed.CompanionInstallError;
import unnamed.CompanionCheckError;
import unnamed.LsposedBridge;
import unnamed.LsposedModuleService;
import unnamed.ScreenProbe;
import unnamed.StringsProvider;
import unnamed.SupportState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The xgoogle screen, used as a user uses it, with the service stand-in connected. */
@RunWith(RobolectricTestRunner.class)
public class XgoogleScreenTest {
    /**
     * English strings, the language selected when the screen opens.
     */
    static final AppStrings EN = StringsProvider.ENGLISH;
    /**
     * Package of the search app, used both as an installed package and as the assistant
     * component's package in the status checks.
     */
    static final String GOOGLE = "com.google.android.googlequicksearchbox";

    ActivityController<MainActivity> controller;
    /**
     * Shared by install and started, so added packages and recorded starts go through the
     * application the activity runs in.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Process-wide binding state outlives one test's application.
        synchronized (LsposedBridge.class) {
            // bound and service are cleared so the next open binds anew. activityRef gets an empty
            // reference rather than null, so a get() on it returns null instead of throwing.
            LsposedBridge.bound = false;
            LsposedBridge.service = null;
            LsposedBridge.activityRef = new WeakReference<>(null);
        }
        // Dropping current makes scopes() reflect only the service this test's open starts;
        // running must be true for that connection to happen.
        LsposedModuleService.current = null;
        LsposedModuleService.running = true;
    }

    MainActivity open() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    MainActivity recreate() throws Exception {
        // recreate destroys and rebuilds the activity in the same controller. settle lets the new
        // one reconnect before its state is read, and the new instance is returned since the old
        // one is gone.
        controller.recreate();
        settle();
        return controller.get();
    }

    void settle() throws Exception {
        // The supplier is read on every call, so after recreate it gives the rebuilt activity's
        // executor.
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

    boolean dialogShown(String title) {
        // The tests find dialog text under a "[dialog] " prefix in texts.
        return texts().contains("[dialog] " + title);
    }

    SharedPreferences remote() {
        // Remote preferences named coogle, matching the lsposed_remote_coogle.xml file that the
        // failed-save test breaks; this throws once the service has died and service is null.
        return LsposedBridge.service.source.getRemotePreferences("coogle");
    }

    List<String> scopes() {
        // Read from the live service, so removing an entry from its scopes field acts like a
        // revoked scope for the next connect or check.
        return LsposedModuleService.current.getScopes();
    }

    boolean switchOn(String title) {
        return find(CompoundButton.class, title).isChecked();
    }

    void install(String packageName, String label, long firstInstallTime) {
        // Registers a package with the shadow package manager. nonLocalizedLabel is the label the
        // screen shows, as in the "• Settings" line, and firstInstallTime becomes part of the
        // scope_asked key.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.firstInstallTime = firstInstallTime;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    Intent started() {
        // Pops the oldest recorded start, or null when none is left, which the info dialog checks
        // rely on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensShowingEverySectionOfItsState() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), "assistant", "com.example.helper/.Voice");
        open();
        List<String> texts = texts();
        // checkIdle and scopesNone show that no status check has run and no scope is missing on a
        // fresh open.
        for (String text : new String[]{EN.appTitle, EN.statusActive, EN.supportLabels[0], EN.languageLabel, EN.lookTitle,
                EN.themeLabel, "Current digital assistant: com.example.helper", EN.checkIdle, EN.scopesNone}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        for (String language : new String[]{"Türkçe", "English", "Русский", "Español", "中文"}) {
            assertNotNull(language, find(RadioButton.class, language));
        }
        assertTrue(find(RadioButton.class, "English").isChecked());
        assertTrue(find(RadioButton.class, EN.themeOptions[0]).isChecked());
        for (String title : EN.featureTitles) {
            assertTrue(title, find(CompoundButton.class, title).isEnabled());
        }
        // Feature index 6 starts on, and index 0, the hey_google switch, starts off.
        assertTrue(switchOn(EN.featureTitles[6]));
        assertFalse(switchOn(EN.featureTitles[0]));
        for (String title : new String[]{EN.hyperStyleTitle, EN.blurTitle, EN.hideIconTitle}) {
            assertFalse(title, switchOn(title));
        }
        for (String label : new String[]{EN.assistantButton, EN.checkButton, EN.sourcePage, EN.chat, EN.lsposedManager,
                EN.cloudRestore}) {
            assertNotNull(label, find(Button.class, label));
        }
        assertFalse(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("[dialog]")));
    }

    @Test
    public void featureSwitchIsStoredRemotelyAndAsksForItsMissingScopes() throws Exception {
        // Installed before open so the camera package exists when scopes are asked for.
        install("com.android.camera", "Camera", 1000L);
        MainActivity activity = open();
        // Asked for at connect only while Lens in the camera is on.
        assertFalse(scopes().contains("com.android.camera"));
        click(CompoundButton.class, "Lens in the camera");
        // The default of false makes this prove true was written.
        assertTrue(remote().getBoolean("camera_lens", false));
        // Turning the switch on requests the camera scope at once, not at the next connect.
        assertTrue(scopes().contains("com.android.camera"));
        assertTrue(switchOn("Lens in the camera"));
        // Also kept locally under feature_ plus the remote key, here feature_camera_lens.
        assertTrue(activity.preferences().getBoolean("feature_camera_lens", false));
        assertTrue(activity.busyFeatures.isEmpty());
        click(CompoundButton.class, "Lens in the camera");
        assertFalse(remote().getBoolean("camera_lens", true));
        // The rebuilt state holds FALSE rather than no entry, so the off value was loaded back
        // after recreation.
        assertEquals(Boolean.FALSE, recreate().currentState().features.get("camera_lens"));
    }

    @Test
    public void missingSystemScopeIsListedAtOnceAndShowsItsDialog() throws Exception {
        open();
        click(CompoundButton.class, "Google Wallet");
        assertTrue(remote().getBoolean("wallet", false));
        // The system scope is listed as missing right after the click, together with its dialog.
        assertTrue(texts().toString(), texts().contains("• system"));
        // actionTitles is indexed by ActionKind ordinal, so the array order must follow the enum
        // order.
        assertTrue(texts().toString(), dialogShown(EN.actionTitles[ActionKind.SYSTEM_SCOPE.ordinal()]));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(ActionKind.NONE, controller.get().currentState().action);
    }

    @Test
    public void scopesAreAskedOncePerInstall() throws Exception {
        // First install time 1000 makes the stored key scope_asked_com.android.settings_1000,
        // checked below.
        install("com.android.settings", "Settings", 1000L);
        MainActivity activity = open();
        assertTrue(scopes().contains("com.android.settings"));
        assertTrue(activity.preferences().getBoolean("scope_asked_com.android.settings_1000", false));
        // With the scope removed by hand, recreate must not ask again, because the key for this
        // install time is already set.
        LsposedModuleService.current.scopes.remove("com.android.settings");
        recreate();
        assertFalse(scopes().contains("com.android.settings"));
        // A reinstall has a new first install time and is asked about again.
        install("com.android.settings", "Settings", 2000L);
        // The key now ends in _2000 and is not stored yet, so this connect asks for the scope
        // again.
        recreate();
        assertTrue(scopes().contains("com.android.settings"));
    }

    @Test
    public void missingScopesAreListedByLabelAndGrantedOnConfirm() throws Exception {
        install("com.android.settings", "Settings", 1000L);
        open();
        LsposedModuleService.current.scopes.remove("com.android.settings");
        // Pause and resume refresh the missing scope list without recreating the activity; the
        // list shows the installed label, not the package name.
        controller.pause().resume();
        settle();
        assertTrue(texts().toString(), texts().contains("• Settings"));
        // Granting goes through the SCOPE_GRANT confirmation; after it the list empties and
        // grantingScopes is back to false.
        click(Button.class, EN.scopesGrant);
        assertTrue(dialogShown(EN.actionTitles[ActionKind.SCOPE_GRANT.ordinal()]));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(scopes().contains("com.android.settings"));
        assertTrue(texts().toString(), texts().contains(EN.scopesNone));
        assertFalse(controller.get().currentState().grantingScopes);
    }

    @Test
    public void languageAndLookAreStoredShownAtOnceAndKeptAfterRecreation() throws Exception {
        MainActivity activity = open();
        // Turkish strings; switching language redraws at once, as the subtitle and feature index 9
        // show before any recreation.
        AppStrings tr = StringsProvider.TURKISH;
        click(RadioButton.class, "Türkçe");
        assertTrue(texts().contains(tr.subtitle));
        assertNotNull(find(CompoundButton.class, tr.featureTitles[9]));
        // The chosen option's index is stored as the int, so the third option gives look_theme 2.
        click(RadioButton.class, tr.themeOptions[2]);
        click(CompoundButton.class, tr.hyperStyleTitle);
        SharedPreferences local = activity.preferences();
        assertEquals("tr", local.getString("language", null));
        assertEquals(2, local.getInt("look_theme", 0));
        assertTrue(local.getBoolean("hyper_style", false));
        // Checked both right after the choices and after recreate, so the look also comes from the
        // stored values.
        assertDarkHyperLook();
        recreate();
        assertTrue(texts().contains(tr.subtitle));
        assertTrue(find(RadioButton.class, tr.themeOptions[2]).isChecked());
        assertTrue(switchOn(tr.hyperStyleTitle));
        assertDarkHyperLook();
    }

    void assertDarkHyperLook() {
        View host = ScreenProbe.host(controller.get());
        // The host background must be the fixed dark color, and the column must carry a gradient
        // drawable.
        assertEquals(0xFF121317, ((ColorDrawable) host.getBackground()).getColor());
        assertTrue(ScreenProbe.host(controller.get()).column.getBackground() instanceof GradientDrawable);
    }

    @Test
    public void linksStartTheirIntents() throws Exception {
        MainActivity activity = open();
        click(Button.class, EN.sourcePage);
        // Each link starts a view intent for its fixed address.
        assertEquals("https://code.example/maintainer/project", started().getDataString());
        click(Button.class, EN.chat);
        assertEquals("https://chat.example/maintainer", started().getDataString());
        click(Button.class, EN.lsposedManager);
        Intent manager = started();
        assertEquals("org.lsposed.manager", manager.getComponent().getPackageName());
        // The manager URI ends with the user id, which is the uid divided by 100000 as Android
        // packs user and app ids: uid 10123 gives 0, uid 1010123 gives 10.
        assertEquals("module://" + activity.getPackageName() + ":" + android.os.Process.myUid() / 100000, manager.getDataString());
        click(Button.class, EN.assistantButton);
        assertEquals("com.android.settings.Settings$DefaultAssistPickerActivity", started().getComponent().getClassName());
        // The restore app is installed first so the tap opens its flow directly instead of
        // offering an install.
        install("com.google.android.apps.restore", "Restore", 1L);
        click(Button.class, EN.cloudRestore);
        Intent restore = started();
        assertNotNull(restore);
        assertEquals("com.google.android.apps.pixelmigrate.cloudrestore.component.CloudRestoreFlowActivity",
                restore.getComponent().getClassName());
    }

    @Test
    public void linksThatNothingTakesShowTheirFailureTexts() throws Exception {
        open();
        // With checkActivities on, starting an intent that no activity resolves throws, which is
        // what leads each link to its failure text.
        shadowOf(app).checkActivities(true);
        String[][] cases = {{EN.sourcePage, EN.linkOpenFailed}, {EN.chat, EN.chatOpenFailed},
                {EN.lsposedManager, EN.managerOpenFailed}, {EN.assistantButton, EN.assistantSettingsOpenFailed}};
        for (String[] link : cases) {
            click(Button.class, link[0]);
            assertTrue(link[0] + " " + texts(), dialogShown(link[1]));
            clickDialog(AlertDialog.BUTTON_POSITIVE);
        }
        // Without the restore app its install is offered; with no store either, the store text shows.
        click(Button.class, EN.cloudRestore);
        assertTrue(dialogShown(EN.actionTitles[ActionKind.RESTORE_INSTALL.ordinal()]));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertTrue(texts().toString(), dialogShown(EN.storeOpenFailed));
        // Installed only now, and the store dialog is closed; the next tap then tries the restore
        // flow, which still has no resolving activity.
        install("com.google.android.apps.restore", "Restore", 1L);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        click(Button.class, EN.cloudRestore);
        assertTrue(texts().toString(), dialogShown(EN.restoreOpenFailed));
    }

    @Test
    public void hidingTheIconDisablesTheLauncherAlias() throws Exception {
        MainActivity activity = open();
        PackageManager pm = activity.getPackageManager();
        ComponentName launcher = new ComponentName(activity, "io.github.valvirel.xgoogle.Launcher");
        click(CompoundButton.class, EN.hideIconTitle);
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(launcher));
        click(CompoundButton.class, EN.hideIconTitle);
        assertTrue(dialogShown(EN.actionTitles[ActionKind.HIDE_ICON.ordinal()]));
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(launcher));
        assertTrue(switchOn(EN.hideIconTitle));
        click(CompoundButton.class, EN.hideIconTitle);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(launcher));
    }

    @Test
    public void confirmingEachDialogDoesItsAction() throws Exception {
        MainActivity activity = open();
        // showAction raises each dialog directly, without the path that would normally lead to it.
        activity.showAction(ActionKind.APP_UPDATE);
        settle();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The update action opens the latest releases page of the project address.
        assertEquals("https://code.example/maintainer/project/releases/latest", started().getDataString());
        activity.showAction(ActionKind.RESTORE_INSTALL);
        settle();
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        // The install offer opens the store page for the restore package.
        assertEquals("market://details?id=com.google.android.apps.restore", started().getDataString());
        for (ActionKind info : new ActionKind[]{ActionKind.COMPANION_DISABLED, ActionKind.INSTALL_DONE, ActionKind.SYSTEM_SCOPE}) {
            activity.showAction(info);
            settle();
            assertTrue(dialogShown(EN.actionTitles[info.ordinal()]));
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            assertEquals(ActionKind.NONE, activity.currentState().action);
            // Info dialogs only close: no intent was started, and the earlier pops left the queue
            // empty.
            assertEquals(null, started());
        }
        // Install, update and repair run the companion install as root; here no root manager
        // (or no root) lets it finish, so its error shows and busy ends.
        for (ActionKind install : new ActionKind[]{ActionKind.COMPANION_OFFER, ActionKind.COMPANION_UPDATE, ActionKind.COMPANION_REPAIR}) {
            activity.showAction(install);
            settle();
            clickDialog(AlertDialog.BUTTON_POSITIVE);
            assertTrue(texts().toString(), dialogShown(EN.installNoManager) || dialogShown(EN.installRootDenied));
            // busy ends and supportState stays UNKNOWN after the failed install; the second
            // positive click closes the error so the next kind starts with no dialog.
            assertFalse(activity.currentState().busy);
            assertEquals(SupportState.UNKNOWN, activity.currentState().supportState);
            clickDialog(AlertDialog.BUTTON_POSITIVE);
        }
        activity.showAction(ActionKind.COMPANION_OFFER);
        settle();
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(ActionKind.NONE, activity.currentState().action);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void statusCheckReportsEachCheck() throws Exception {
        install(GOOGLE, "Google", 1000L);
        // Passing case: the app is installed, its scope is granted at open, and the assistant is
        // set to its package.
        Settings.Secure.putString(app.getContentResolver(), "assistant", GOOGLE + "/.Voice");
        open();
        click(Button.class, EN.checkButton);
        assertTrue(texts().toString(), texts().contains(EN.checkPassed));
        // Check lines are joined with newlines in a fixed order: service, scopes, app, assistant.
        assertTrue(texts().contains(String.join("\n", EN.checkServiceOk, EN.checkScopesOk, EN.checkGoogleOk, EN.checkAssistantOk)));
        Settings.Secure.putString(app.getContentResolver(), "assistant", "com.example.helper/.Voice");
        // Failing case: with the scope removed, the scopes line is checkScopesMissing followed
        // directly by the package name.
        LsposedModuleService.current.scopes.remove(GOOGLE);
        click(Button.class, EN.checkButton);
        assertTrue(texts().contains(EN.checkFailed));
        assertTrue(texts().toString(), texts().contains(String.join("\n", EN.checkServiceOk, EN.checkScopesMissing + GOOGLE,
                EN.checkGoogleOk, EN.checkAssistantOther)));
    }

    @Test
    public void statusCheckReadsTheVoiceServiceWhenAssistantIsBlank() throws Exception {
        install(GOOGLE, "Google", 1000L);
        // A blank assistant setting makes the check read voice_interaction_service instead; only
        // that value points at the app, so the pass proves the fallback.
        Settings.Secure.putString(app.getContentResolver(), "assistant", "");
        Settings.Secure.putString(app.getContentResolver(), "voice_interaction_service", GOOGLE + "/.Voice");
        open();
        click(Button.class, EN.checkButton);
        assertTrue(texts().toString(), texts().contains(EN.checkPassed));
        assertTrue(texts().contains(String.join("\n", EN.checkServiceOk, EN.checkScopesOk, EN.checkGoogleOk, EN.checkAssistantOk)));
    }

    @Test
    public void heyGoogleGoesThroughTheSupportCheck() throws Exception {
        MainActivity activity = open();
        click(CompoundButton.class, EN.featureTitles[0]);
        // No companion module here (or no root): Hey Google stays off and the install or the error shows.
        assertFalse(remote().getBoolean("hey_google", false));
        assertFalse(switchOn(EN.featureTitles[0]));
        assertFalse(activity.currentState().busy);
        // Set even though the check failed, so the time of the last attempt is kept.
        assertNotNull(activity.lastSupportCheckAt);
        // Which of the three dialogs shows depends on whether a root shell and companion exist on
        // the machine.
        assertTrue(texts().toString(), dialogShown(EN.actionTitles[ActionKind.COMPANION_OFFER.ordinal()])
                || dialogShown(EN.checkRootDenied) || dialogShown(EN.checkTimedOut));
    }

    @Test
    public void withoutServiceStatusLeavesConnectingAfterTwoSeconds() throws Exception {
        LsposedModuleService.running = false;
        open();
        assertTrue(texts().contains(EN.statusConnecting));
        assertFalse(find(CompoundButton.class, EN.featureTitles[6]).isEnabled());
        // Advancing the main looper clock two seconds runs posts due within that time; after it
        // the status reads inactive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertTrue(texts().contains(EN.statusInactive));
    }

    @Test
    public void failedSaveShowsItsTextAndKeepsTheSwitch() throws Exception {
        MainActivity activity = open();
        // The remote file can no longer be written: its path is a non-empty folder beside a backup.
        File prefs = new File(activity.getDataDir(), "shared_prefs/lsposed_remote_coogle.xml");
        prefs.delete();
        assertTrue(new File(prefs, "x").mkdirs());
        assertTrue(new File(prefs.getPath() + ".bak").mkdirs());
        // Feature index 6 starts on, so this click tries to turn it off; the failed write leaves
        // it on and no feature busy.
        click(CompoundButton.class, EN.featureTitles[6]);
        assertTrue(texts().toString(), dialogShown(EN.saveFailed));
        assertTrue(switchOn(EN.featureTitles[6]));
        assertTrue(activity.busyFeatures.isEmpty());
    }

    @Test
    public void errorsAreDescribedByTheirKind() throws Exception {
        MainActivity activity = open();
        String[][] cases = {{"1", EN.installRootDenied}, {"2", EN.installNoManager}, {"3", EN.installNotSaved},
                {"4", "Failed\n\n" + EN.installFailedHint}, {"0", "Failed\n\n" + EN.installFailedHint}};
        for (String[] kind : cases) {
            assertEquals(kind[1], activity.describeError("Failed", new CompanionInstallError(Integer.parseInt(kind[0]), "raw", null)));
        }
        // Check error kinds 1 to 3 map to root denied, timed out and unreadable companion state.
        assertEquals(EN.checkRootDenied, activity.describeError("Failed", new CompanionCheckError(1, "raw", null)));
        assertEquals(EN.checkTimedOut, activity.describeError("Failed", new CompanionCheckError(2, "raw", null)));
        assertEquals(EN.companionStateUnreadable, activity.describeError("Failed", new CompanionCheckError(3, "raw", null)));
        // Other exceptions give their message, or the given title when the message is null.
        assertEquals("raw", activity.describeError("Failed", new IOException("raw")));
        assertEquals("Failed", activity.describeError("Failed", new IOException()));
    }

    @Test
    public void serviceDeathMakesTheModuleInactive() throws Exception {
        MainActivity activity = open();
        LsposedBridge.service.source.die();
        settle();
        // Death clears both the bridge's service and the activity's remote preferences; then the
        // status turns inactive and the switches disable.
        assertEquals(null, LsposedBridge.service);
        assertEquals(null, activity.remotePreferences);
        assertTrue(texts().contains(EN.statusInactive));
        assertFalse(find(CompoundButton.class, EN.featureTitles[6]).isEnabled());
    }

    @Test
    public void walletOnHyperOsSetsThePowerKeyAsRoot() throws Exception {
        ShadowSystemProperties.override("ro.mi.os.version.name", "OS2.0.1");
        open();
        click(CompoundButton.class, "Google Wallet");
        // Saved first; the power key command needs a root shell with Android's settings tool.
        assertTrue(remote().getBoolean("wallet", false));
        // Unlike a failed save, the switch stays on: the save succeeded before the root step
        // failed.
        assertTrue(switchOn("Google Wallet"));
        assertTrue(texts().toString(), dialogShown(EN.rootFailed));
    }
}
