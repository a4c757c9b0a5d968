/*
 * Runs the xgoogle status check and the connect timeout through one Runnable type. Kind 2 makes
 * two passes on the same object. The first pass, on the executor, runs check, stores passed and
 * report, then reposts the object. The second pass, on the UI thread, copies the results into the
 * state. done tells the passes apart, so a kind 2 object must first be started on the executor,
 * and only once.
 */
package unnamed;

import android.content.ComponentName;
import android.provider.Settings;

import io.github.valvirel.xgoogle.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks of the xgoogle screen. Kind 1 runs on the UI thread two seconds after create: a service
 * that has not answered by then no longer keeps the status at Connecting…. Kind 2 is the status
 * check: it runs on the executor, then posts itself to the UI thread with its report.
 */
public final class CheckRunnable implements Runnable {
    public final int kind;
    public MainActivity activity;
    public boolean done;
    public boolean passed;
    public String report;

    public CheckRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 1: {
                // If the activity is destroyed or the service has already answered, the timeout
                // does nothing.
                if (!activity.isDestroyed() && activity.currentState().awaitingService) {
                    // Bit 14 clear ends awaitingService; every other field is kept.
                    activity.setState(AppState.copy(activity.currentState(), false, null, false, false, null, null, null,
                            null, null, false, null, null, null, null, 16383));
                }
                return;
            }
            default: {
                if (!this.done) {
                    check(activity);
                    this.done = true;
                    activity.runOnUiThread(this);
                    return;
                }
                // passed becomes READY and anything else FAILED; the mask lets only the status and
                // the report change.
                activity.setState(AppState.copy(activity.currentState(), false, null, false, false, null,
                        this.passed ? CheckStatus.READY : CheckStatus.FAILED, this.report, null, null, false, null, null,
                        null, null, 32671));
                return;
            }
        }
    }

    /** One line per check, in the state's language; passed only when every line passed. */
    public void check(MainActivity activity) {
        AppState state = activity.currentState();
        AppStrings strings = activity.strings();
        List<String> lines = new ArrayList<>();
        boolean passed = true;
        ResourceCache service;
        // The service is read once under LsposedBridge's lock; the rest of the check uses this
        // snapshot.
        synchronized (LsposedBridge.class) {
            service = LsposedBridge.service;
        }
        if (service == null) {
            passed = false;
            lines.add(strings.checkServiceMissing);
        } else {
            lines.add(strings.checkServiceOk);
            // Scopes can only be checked through a service, since the granted scopes come from it;
            // without one the service line has already failed.
            List<String> missing = ScopeRefreshTask.missingPackages(activity, state.features, service.getScopes());
            passed &= missing.isEmpty();
            lines.add(missing.isEmpty() ? strings.checkScopesOk : strings.checkScopesMissing + String.join(", ", missing));
        }
        boolean google;
        try {
            // getPackageInfo throws when the Google app is not installed, and any exception counts
            // as missing.
            activity.getPackageManager().getPackageInfo(FeatureScopes.GOOGLE, 0);
            google = true;
        } catch (Exception e) {
            google = false;
        }
        passed &= google;
        lines.add(google ? strings.checkGoogleOk : strings.checkGoogleMissing);
        String assistant = Settings.Secure.getString(activity.getContentResolver(), "assistant");
        // As the screen shows it: a blank "assistant" setting falls back to the voice interaction service.
        if (assistant == null || assistant.isBlank()) {
            assistant = Settings.Secure.getString(activity.getContentResolver(), "voice_interaction_service");
        }
        ComponentName component = assistant == null ? null : ComponentName.unflattenFromString(assistant);
        // An unparsable setting unflattens to null and fails, like a component of any package
        // other than FeatureScopes.GOOGLE.
        boolean googleAssistant = component != null && FeatureScopes.GOOGLE.equals(component.getPackageName());
        passed &= googleAssistant;
        lines.add(googleAssistant ? strings.checkAssistantOk : strings.checkAssistantOther);
        // The companion only counts when a feature that needs it is on.
        if (activity.needsSupportCheck()) {
            // Reads supportState from the snapshot taken at the start, not from a fresh state.
            passed &= state.supportState.ready;
            lines.add(state.supportState.ready ? strings.checkCompanionOk : strings.checkCompanionMissing);
        }
        this.passed = passed;
        // Example: service present, scopes complete, Google installed, another assistant set, no
        // companion needed: four lines, and passed is false.
        this.report = String.join("\n", lines);
    }
}
