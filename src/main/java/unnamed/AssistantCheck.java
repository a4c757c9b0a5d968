/*
 * Runs the companion-module check in two hops. Kind 0 probes with root commands off the UI thread,
 * then posts a kind 1 instance carrying the status and the force flag. That instance applies the
 * result on the UI thread.
 */
package unnamed;

import android.os.SystemClock;

import io.github.mirelor.coogle.MainActivity;


/**
 * The Hey Google check: Hey Google needs the companion module (a root-manager module), so kind 0,
 * on the background executor, asks a root shell for its state; kind 1, on the UI thread, puts the
 * outcome into the state. A ready module keeps Hey Google on, and a forced check (the user switched
 * it on) saves it on with companion_ready. A missing or disabled module, or a check that could not
 * run (no root), saves Hey Google off and shows the matching dialog or error.
 */
public final class AssistantCheck implements Runnable {
    // The companion module's folder in the root manager's module tree.
    public static final String MODULE_DIR = "/data/adb/modules/coogle";

    public final int kind;
    public MainActivity activity;
    public boolean force;
    public CheckStatus status;

    public AssistantCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                // Each step's command fails (throws) when its condition fails; root is tried first,
                // so a later failure tells the module's state and not a missing grant.
                CheckStatus status = CheckStatus.FAILED;
                try {
                    CompanionModuleUtils.runRootCommand("true", 20);
                    status = CheckStatus.MISSING;
                    CompanionModuleUtils.runRootCommand("test -d " + MODULE_DIR, 20);
                    status = CheckStatus.DISABLED;
                    // Example: root works and the folder exists, but a disable file is present, so
                    // this command throws and status stays DISABLED.
                    CompanionModuleUtils.runRootCommand("test ! -f " + MODULE_DIR + "/disable -a ! -f " + MODULE_DIR + "/remove", 20);
                    status = CheckStatus.READY;
                } catch (Throwable ignored) {
                    // status is the outcome of the step that failed
                }
                // The result reaches the UI thread in a new kind 1 instance; this background
                // instance is not reused.
                AssistantCheck apply = new AssistantCheck(1);
                apply.activity = activity;
                apply.force = this.force;
                apply.status = status;
                activity.runOnUiThread(apply);
                return;
            }
            default: {
                CheckStatus status = this.status;
                // Stamped before the state changes, so the time marks the end of this check.
                activity.lastCheckTime = SystemClock.elapsedRealtime();
                activity.checking = false;
                activity.setState(UiState.copy(activity.getState(), false, null, false, null, status, false, null, null, null, 1003));
                if (status == CheckStatus.READY) {
                    // An unforced READY leaves Hey Google as it is; only a user switch-on saves it
                    // on.
                    if (this.force) {
                        activity.updateFeature("hey_google", true, Boolean.TRUE);
                    }
                    return;
                }
                // Every other outcome, FAILED included, turns Hey Google off before the dialog or
                // error shows.
                activity.updateFeature("hey_google", false, Boolean.FALSE);
                if (status == CheckStatus.MISSING) {
                    activity.setErrorType(ErrorType.COMPANION_MISSING);
                } else if (status == CheckStatus.DISABLED) {
                    activity.setErrorType(ErrorType.COMPANION_DISABLED);
                } else {
                    // FAILED means the first root command threw, so a plain error is shown instead
                    // of a companion dialog.
                    activity.showError(activity.getLocalizedStrings().checkFailed);
                }
                return;
            }
        }
    }
}
