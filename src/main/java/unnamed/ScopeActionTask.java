/*
 * The task runs twice on one object. The first run, on the executor, installs, saves, records
 * installed and failure, and reposts itself; done sends the second run to the UI branch. activity,
 * preferences, strings, navigationDisabled and firstInstall must be set before the first run. Each
 * failing step becomes a CompanionInstallError naming that step, and the later steps are skipped.
 */
package unnamed;

import android.content.SharedPreferences;

import io.github.valvirel.xgoogle.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Installs or updates the companion root module (MainActivity.installCompanion). On the executor a
 * root shell writes the module the way a root manager installs one (into modules_update, with
 * update marked, active after a reboot); then companion_ready, and for a first install Hey Google,
 * are saved. It posts itself to the UI thread, which ends busy and shows INSTALL_DONE or the error.
 */
public final class ScopeActionTask implements Runnable {
    /**
     * This is written as the module's version and versionCode, and RefreshTask.versionIs compares
     * the installed versionCode against it.
     */
    public static final int VERSION = 1;
    /**
     * MODULE_DIR is the live module folder. UPDATE_DIR holds the staged copy that becomes active
     * after a reboot.
     */
    public static final String MODULE_DIR = "/data/adb/modules/xgoogle";
    public static final String UPDATE_DIR = "/data/adb/modules_update/xgoogle";
    /**
     * A relative path, checked under both folders.
     */
    public static final String PERMISSIONS_FILE = "system/etc/permissions/privapp-permissions-xgoogle.xml";

    public MainActivity activity;
    public boolean navigationDisabled;
    public SharedPreferences preferences;
    /**
     * Only a first install saves hey_google on and shows it on.
     */
    public boolean firstInstall;
    public AppStrings strings;
    public boolean done;
    /**
     * This becomes true once the shell install succeeds, even if saving afterwards fails. It makes
     * the UI phase show REBOOT_PENDING rather than UNKNOWN.
     */
    public boolean installed;
    public Throwable failure;

    /** Whether a root manager that keeps modules (KernelSU or SukiSU, APatch, Magisk) is there. */
    public static final String MANAGER_TEST = "[ -d /data/adb/ksu ] || [ -d /data/adb/ap ] || [ -d /data/adb/magisk ]";

    /** Writes the module; fails at the first step that fails. */
    public static String installCommand(boolean navigationDisabled) {
        // The steps are joined with &&, so the first failure stops the rest. rm -rf first discards
        // any earlier staged copy. module.prop is copied into MODULE_DIR and update is touched
        // there, so RefreshTask finds the module and reads REBOOT_PENDING before the reboot. When
        // navigationDisabled is false, only MODULE_DIR needs its marker removed, because
        // UPDATE_DIR was just wiped.
        return "rm -rf " + UPDATE_DIR + " && mkdir -p " + UPDATE_DIR + "/system/etc/permissions"
                + " && printf '%s\\n' id=xgoogle 'name=XGoogle companion' version=v" + VERSION + " versionCode=" + VERSION
                + " author=XGoogle 'description=Hotword permissions of the Google app for Hey Google' > " + UPDATE_DIR + "/module.prop"
                + " && printf '%s\\n' '<?xml version=\"1.0\" encoding=\"utf-8\"?>' '<permissions>'"
                + " '    <privapp-permissions package=\"com.google.android.googlequicksearchbox\">'"
                + " '        <permission name=\"android.permission.CAPTURE_AUDIO_HOTWORD\"/>'"
                + " '        <permission name=\"android.permission.MANAGE_VOICE_KEYPHRASES\"/>'"
                + " '    </privapp-permissions>' '</permissions>' > " + UPDATE_DIR + "/" + PERMISSIONS_FILE
                + " && mkdir -p " + MODULE_DIR + " && cp " + UPDATE_DIR + "/module.prop " + MODULE_DIR + "/module.prop && touch " + MODULE_DIR + "/update"
                + (navigationDisabled ? " && touch " + UPDATE_DIR + "/navigation_disabled " + MODULE_DIR + "/navigation_disabled"
                        : " && rm -f " + MODULE_DIR + "/navigation_disabled");
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (!this.done) {
            try {
                try {
                    // A no-op command. Failing here means no root, which is kept apart from later
                    // failures.
                    CompanionModuleUtils.runRootCommand("true", 20);
                } catch (Throwable rootFailure) {
                    throw new CompanionInstallError(CompanionInstallError.ROOT_DENIED, rootFailure.getMessage(), rootFailure);
                }
                // Without one of the manager folders, the install stops as NO_MANAGER before
                // anything is written.
                if (!RefreshTask.holds(MANAGER_TEST)) {
                    throw new CompanionInstallError(CompanionInstallError.NO_MANAGER, null, null);
                }
                try {
                    // This uses a limit argument of 60, longer than the 20 of the single tests,
                    // because the command has many steps.
                    CompanionModuleUtils.runRootCommand(installCommand(this.navigationDisabled), 60);
                } catch (Throwable stepFailure) {
                    throw new CompanionInstallError(CompanionInstallError.STEP_FAILED, stepFailure.getMessage(), stepFailure);
                }
                // installed is set before saving, so a save failure below still reports
                // REBOOT_PENDING.
                this.installed = true;
                SharedPreferences.Editor editor = this.preferences.edit().putBoolean("companion_ready", true);
                if (this.firstInstall) {
                    editor.putBoolean("hey_google", true);
                }
                // commit writes synchronously and returns false when the write fails, which
                // becomes NOT_SAVED.
                if (!editor.commit()) {
                    throw new CompanionInstallError(CompanionInstallError.NOT_SAVED, null, null);
                }
            } catch (Throwable failure) {
                this.failure = failure;
            }
            this.done = true;
            activity.runOnUiThread(this);
            return;
        }
        // The map is copied, so the current state's map is never changed in place.
        Map features = new LinkedHashMap<>(activity.currentState().features);
        // hey_google is shown on only when the whole task succeeded. On failure the features are
        // saved as they were.
        if (this.firstInstall && this.failure == null) {
            features.put("hey_google", true);
        }
        activity.setState(AppState.copy(activity.currentState(), false, features, false, false, null, null, null, null,
                this.installed ? SupportState.REBOOT_PENDING : SupportState.UNKNOWN, false, null, null, null, null, 32505));
        // saveFeatures runs on success and on failure alike.
        activity.saveFeatures(features);
        if (this.failure != null) {
            activity.showError(activity.describeError(this.strings.installFailed, this.failure));
        } else {
            activity.showAction(ActionKind.INSTALL_DONE);
        }
    }
}
