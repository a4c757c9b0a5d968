/*
 * The task runs twice on one object. The first run, on the executor, fills result, newer or
 * failure, sets done and reposts itself. The second run, on the UI thread, applies those to the
 * activity. done alone chooses the phase, so activity and force must be set before the first run.
 * check probes the installed module with one root test command per fact, each with a limit
 * argument of 20.
 */
package unnamed;

import android.os.SystemClock;

import io.github.valvirel.xgoogle.MainActivity;


/**
 * The support check (MainActivity.checkSupport): kind 0 reads the companion module's state as root
 * on the executor, then posts itself to the UI thread. There busy ends and the state is
 * shown. A forced check (Hey Google switched on) saves Hey Google on with companion_ready when the
 * module is ready, and offers the update or the app update; a module that is not ready switches a
 * stored Hey Google off and shows its dialog; a check that could not run shows its error.
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public MainActivity activity;
    /**
     * This is set for a check started by switching Hey Google on. Only such a check saves the
     * feature and offers an update.
     */
    public boolean force;
    /**
     * False for the executor phase and true for the UI phase.
     */
    public boolean done;
    public SupportState result;
    /**
     * True when the installed versionCode exceeds VERSION. It is read only under force with a
     * ready result.
     */
    public boolean newer;
    /**
     * Holds any throwable from check. When it is set, the shown state is UNKNOWN whatever result
     * holds.
     */
    public Throwable failure;

    public RefreshTask(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the companion module's state with root test commands: missing, disabled, damaged
     * (its permissions file is gone), reboot pending, older than this app's (outdated) or ready;
     * newer is set when it is newer than this app's. Root that can't be had throws.
     */
    public void check() throws CompanionCheckError {
        try {
            // The command true does nothing, so this only proves a root shell can start before any
            // state is read.
            CompanionModuleUtils.runRootCommand("true", 20);
        } catch (Throwable rootFailure) {
            // String.valueOf turns a null message into the text "null", so contains always has a
            // string. A "timed out" message gives TIMEOUT, an interrupt gives FAILED, and anything
            // else gives ROOT_DENIED.
            String message = String.valueOf(rootFailure.getMessage());
            throw new CompanionCheckError(message.contains("timed out") ? CompanionCheckError.TIMEOUT
                    : rootFailure instanceof InterruptedException ? CompanionCheckError.FAILED : CompanionCheckError.ROOT_DENIED, message, rootFailure);
        }
        // With no module.prop the result is MISSING, and newer stays false.
        if (!holds("test -f " + ScopeActionTask.MODULE_DIR + "/module.prop")) {
            this.result = SupportState.MISSING;
            return;
        }
        // This is read for every present module before the state chain. The tests -gt and -lt
        // cannot both hold, so newer and OUTDATED never come together.
        this.newer = holds(versionIs("-gt"));
        // The first test that fails decides the result, in this order. A disable or remove marker
        // gives DISABLED. A permissions file in neither folder gives DAMAGED. An update marker
        // gives REBOOT_PENDING. A lower versionCode gives OUTDATED. For example, a fresh
        // ScopeActionTask install has the permissions file only in the update folder and an update
        // marker in the module folder, so it reads REBOOT_PENDING.
        this.result = !holds("test ! -f " + ScopeActionTask.MODULE_DIR + "/disable -a ! -f " + ScopeActionTask.MODULE_DIR + "/remove") ? SupportState.DISABLED
                : !holds("test -f " + ScopeActionTask.MODULE_DIR + "/" + ScopeActionTask.PERMISSIONS_FILE + " -o -f " + ScopeActionTask.UPDATE_DIR + "/"
                        + ScopeActionTask.PERMISSIONS_FILE) ? SupportState.DAMAGED
                : !holds("test ! -f " + ScopeActionTask.MODULE_DIR + "/update") ? SupportState.REBOOT_PENDING
                : holds(versionIs("-lt")) ? SupportState.OUTDATED : SupportState.READY;
    }

    /** A shell test comparing the installed module's versionCode with this app's. */
    public static String versionIs(String comparison) {
        // With VERSION 1, versionIs("-gt") tests "${v:-0}" -gt 1, where v is the versionCode from
        // module.prop. A missing versionCode line counts as 0, so the module reads as older and
        // never newer.
        return "v=$(sed -n 's/^versionCode=//p' " + ScopeActionTask.MODULE_DIR + "/module.prop); [ \"${v:-0}\" " + comparison + " "
                + ScopeActionTask.VERSION + " ]";
    }

    /** Whether a root shell test command succeeds. */
    public static boolean holds(String test) {
        // Any throwable from the command, a failed test included, counts as false. A root shell
        // that can't be reached therefore makes every test false.
        try {
            CompanionModuleUtils.runRootCommand(test, 20);
            return true;
        } catch (Throwable failed) {
            return false;
        }
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // Throwables from check are kept rather than thrown, so the UI phase always runs.
        if (!this.done) {
            try {
                check();
            } catch (Throwable failure) {
                this.failure = failure;
            }
            this.done = true;
            // The same object is reposted, and done now routes that run to the UI branch below.
            activity.runOnUiThread(this);
            return;
        }
        // The timestamp is stamped on every outcome, failures included.
        activity.lastSupportCheckAt = SystemClock.elapsedRealtime();
        SupportState result = this.failure != null ? SupportState.UNKNOWN : this.result;
        activity.setState(AppState.copy(activity.currentState(), false, null, false, false, null, null, null, null, result,
                false, null, null, null, null, 32507));
        if (this.failure != null) {
            activity.showError(activity.describeError(activity.strings().supportCheckFailed, this.failure));
            return;
        }
        // This reads the state just set, whose features map the copy left unchanged.
        boolean heyGoogle = Boolean.TRUE.equals(activity.currentState().features.get("hey_google"));
        // A ready check without force changes nothing more. Under force, newer is tested before
        // OUTDATED.
        if (result.ready) {
            if (this.force) {
                activity.applyFeature("hey_google", true, Boolean.TRUE);
                if (this.newer) {
                    activity.showAction(ActionKind.APP_UPDATE);
                } else if (result == SupportState.OUTDATED) {
                    activity.showAction(ActionKind.COMPANION_UPDATE);
                }
            }
            return;
        }
        // Only a stored Hey Google that is on is switched off, and the companion_ready override is
        // saved as false.
        if (heyGoogle) {
            activity.applyFeature("hey_google", false, Boolean.FALSE);
        }
        // MISSING offers the install, and DISABLED shows its own dialog. Any other result that is
        // not ready offers the repair.
        activity.showAction(result == SupportState.MISSING ? ActionKind.COMPANION_OFFER
                : result == SupportState.DISABLED ? ActionKind.COMPANION_DISABLED : ActionKind.COMPANION_REPAIR);
    }
}
