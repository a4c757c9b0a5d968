/*
 * Runs on the UI thread and applies one feature save's result to MainActivity's state, either as a
 * new switch value or as an error dialog.
 */
package unnamed;

import io.github.mirelor.coogle.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Puts the outcome of a feature save (BackgroundWorker kind 1) into the coogle screen's state on
 * the UI thread. The key leaves pendingFeatures either way. A saved value becomes the switch's
 * value and its local feature_ copy; a failure shows its message, or the save-failed text when it
 * has none, and the switch keeps its value.
 */
public final class UiRunnable implements Runnable {
    public MainActivity activity;
    public String key;
    public Object result;
    public boolean value;
    public ErrorMessages strings;

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.pendingFeatures.remove(this.key);
        // A null exception marks success, and result holds either the saved value or the failure.
        Throwable error = ResultUtils.exceptionOrNull(this.result);
        if (error == null) {
            // A new LinkedHashMap leaves the old state's map unchanged and keeps its key order.
            Map features = new LinkedHashMap<>(activity.getState().features);
            features.put(this.key, this.value);
            // Mask 1021 is 1023 minus 2, so only features is replaced; bit 9 is set, so loading
            // keeps its old value.
            activity.setState(UiState.copy(activity.getState(), false, features, false, null, null, false, null, null, null, 1021));
            activity.saveFeatureFlags(features);
            return;
        }
        String message = error.getMessage();
        // A null or blank message falls back to strings.saveFailed, and the state is left as it
        // was.
        activity.showError(message == null || message.isBlank() ? this.strings.saveFailed : message);
    }
}
