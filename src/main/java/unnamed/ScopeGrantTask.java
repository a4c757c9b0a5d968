/*
 * The task runs twice on one object, and done selects between the executor run and the reposted UI
 * run. saved and failure are independent. A root change that fails after the commit leaves saved
 * true, so the UI both shows the new value and shows the error. All fields except done, saved and
 * failure must be set before the first run.
 */
package unnamed;

import android.content.SharedPreferences;

import io.github.valvirel.xgoogle.MainActivity;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saves one feature switch (MainActivity.applyFeature). On the executor it commits the key, and
 * companion_ready when override is given, to the remote preferences, then runs target's root
 * change; it posts itself to the UI thread, where the key leaves busyFeatures, a saved value
 * becomes the switch's value and its local copy, the missing scopes are read again, and a failure
 * shows its text.
 */
public final class ScopeGrantTask implements Runnable {
    public MainActivity activity;
    public String key;
    public boolean enable;
    public ScopeTarget target;
    public SharedPreferences preferences;
    public Boolean override;
    public AppStrings strings;
    public boolean done;
    public boolean saved;
    public Throwable failure;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        if (!this.done) {
            try {
                // One editor is used, so the key and companion_ready are committed in the same
                // write.
                SharedPreferences.Editor editor = this.preferences.edit().putBoolean(this.key, this.enable);
                // A null override leaves the stored companion_ready as it is.
                if (this.override != null) {
                    editor.putBoolean("companion_ready", this.override.booleanValue());
                }
                // If commit returns false, the task fails with the saveFailed text, skips the root
                // change and leaves saved false.
                if (!editor.commit()) {
                    throw new IOException(this.strings.saveFailed);
                }
                this.saved = true;
                // The root change runs only after the value is saved; its failure leaves the value saved.
                if (this.target != null) {
                    try {
                        this.target.invoke(this.enable);
                    } catch (Throwable rootFailure) {
                        // The message becomes the rootFailed text, with the shell error kept as
                        // the cause.
                        throw new IOException(this.strings.rootFailed, rootFailure);
                    }
                }
            } catch (Throwable failure) {
                this.failure = failure;
            }
            this.done = true;
            activity.runOnUiThread(this);
            return;
        }
        // The key is removed on every outcome, so the switch stops being busy even after a
        // failure.
        activity.busyFeatures.remove(this.key);
        // Only a committed value enters the state. A failed commit leaves the switch at its old
        // value.
        if (this.saved) {
            Map features = new LinkedHashMap<>(activity.currentState().features);
            features.put(this.key, this.enable);
            activity.setState(AppState.copy(activity.currentState(), false, features, false, false, null, null, null, null,
                    null, false, null, null, null, null, 32765));
            activity.saveFeatures(features);
            // The switched value is in the state now, so the missing scopes follow it.
            activity.refreshMissingScopes();
        }
        // describeError receives the thrown exception, whose message is either saveFailed or
        // rootFailed depending on the step that failed.
        if (this.failure != null) {
            activity.showError(activity.describeError(this.strings.saveFailed, this.failure));
        }
    }
}
