/*
 * The task carries its own pass state. The first run, off the UI thread, tries the root shell and
 * returns quietly if it succeeds. If the shell throws, the task marks done and reposts the same
 * object to the UI thread, where the second run starts the intent itself. All fields must be set
 * before the first run.
 */
package unnamed;

import android.content.Intent;

import io.github.valvirel.xgoogle.MainActivity;


/**
 * Starts an activity of another app that it may not export, such as the cloud restore flow: kind
 * 0, on the executor, has a root shell start it for the user; when that fails it posts itself to
 * the UI thread, which starts the intent itself and shows the restore failure text when nothing
 * takes it.
 */
public final class PackageLaunchTask implements Runnable {
    public final int kind;
    public MainActivity activity;
    public int userId;
    public Intent intent;
    public AppStrings strings;
    public boolean done;

    public PackageLaunchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (!this.done) {
            try {
                // Builds a command such as am start --user 0 -f 268435456 -n com.example/.Restore,
                // with the flags as a decimal number. A null component throws NullPointerException
                // here, which also leads to the fallback.
                CompanionModuleUtils.runRootCommand("am start --user " + this.userId + " -f " + this.intent.getFlags() + " -n "
                        + this.intent.getComponent().flattenToShortString(), 20);
                return;
            } catch (Throwable rootFailure) {
                // Without root the app starts it itself.
            }
            // done is set before posting, so the UI-thread pass skips the shell and starts the
            // intent directly.
            this.done = true;
            activity.runOnUiThread(this);
            return;
        }
        try {
            activity.startActivity(this.intent);
        } catch (Throwable failure) {
            activity.showError(this.strings.restoreOpenFailed);
        }
    }
}
