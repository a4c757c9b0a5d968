/*
 * The task runs twice on one object, but the executor phase ends asynchronously. run asks LSPosed
 * and returns, and the listener callbacks count answers down in pending. finish is called by the
 * last answer, by an empty request list or by a thrown request, and it reposts to the UI thread.
 * activity, scopes and strings must be set before the first run. pending and failures are changed
 * under this object's monitor.
 */
package unnamed;

import io.github.valvirel.xgoogle.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Kind 1 grants the missing scopes (the confirmed SCOPE_GRANT dialog): on the executor it asks
 * LSPosed for every installed package that a switched-on feature hooks and the module's scopes
 * lack; once each is answered it posts itself to the UI thread, which ends grantingScopes, reads
 * the missing scopes again and shows a failure, or the system framework dialog when "system",
 * which only the user can tick, is missing.
 */
public final class ScopeRefreshTask implements Runnable, LsposedModuleService.ScopeListener {
    public final int kind;
    public MainActivity activity;
    public ArrayList scopes;
    public AppStrings strings;
    public boolean done;
    public boolean systemMissing;
    public int pending;
    public final List<String> failures = new ArrayList<>();

    public ScopeRefreshTask(int kind) {
        this.kind = kind;
    }

    /**
     * The scopes that the enabled features need and scopes lacks, in feature order without
     * repeats: "system" as it is, other packages only when installed.
     */
    public static List<String> missingPackages(MainActivity activity, Map features, List scopes) {
        // A LinkedHashSet keeps FEATURE_KEYS order and asks for a package only once. For example,
        // two features that both need "system" add it once.
        LinkedHashSet<String> wanted = new LinkedHashSet<>();
        for (String key : AppState.FEATURE_KEYS) {
            if (Boolean.TRUE.equals(features.get(key))) {
                wanted.addAll(FeatureScopes.packagesFor(key));
            }
        }
        List<String> missing = new ArrayList<>();
        for (String packageName : wanted) {
            // A package already in the module's scopes is not asked for again.
            if (scopes.contains(packageName)) {
                continue;
            }
            if (!packageName.equals("system")) {
                try {
                    // getPackageInfo throws for a package that is not installed, so such a package
                    // is dropped silently. "system" skips this test.
                    activity.getPackageManager().getPackageInfo(packageName, 0);
                } catch (Exception notInstalled) {
                    continue;
                }
            }
            missing.add(packageName);
        }
        return missing;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        if (!this.done) {
            List<String> missing = missingPackages(activity, activity.currentState().features, this.scopes);
            // remove returns whether "system" was present. Because it can't be requested, it
            // leaves the list and only decides the dialog.
            this.systemMissing = missing.remove("system");
            ResourceCache service;
            // The service is read under the bridge's class lock. Null means no connection, and the
            // task then ends with no request and no failure.
            synchronized (LsposedBridge.class) {
                service = LsposedBridge.service;
            }
            // This still goes through finish, so the UI phase runs and may show the system dialog.
            if (missing.isEmpty() || service == null) {
                finish();
                return;
            }
            // pending is set before requestScopes because answers may arrive before it returns. If
            // it were not set yet, an early answer would drop it below zero and the count would
            // never reach finish.
            synchronized (this) {
                this.pending = missing.size();
            }
            try {
                service.requestScopes(missing, this);
            } catch (Throwable failure) {
                synchronized (this) {
                    this.failures.add(String.valueOf(failure.getMessage()));
                }
                finish();
            }
            return;
        }
        activity.setState(AppState.copy(activity.currentState(), false, null, false, false, null, null, null, null, null,
                false, null, null, null, null, 32759));
        // The missing scopes are read again after the request, whatever its result.
        activity.refreshMissingScopes();
        // Failures take precedence, so the system dialog shows only when every request succeeded.
        if (!this.failures.isEmpty()) {
            activity.showError(this.strings.scopeRequestFailed + "\n\n" + String.join("\n", this.failures));
        } else if (this.systemMissing) {
            activity.showAction(ActionKind.SYSTEM_SCOPE);
        }
    }

    @Override
    public void onScopeRequestApproved(String packageName) {
        answered(null);
    }

    @Override
    public void onScopeRequestFailed(String packageName, String message) {
        answered(packageName + ": " + message);
    }

    /**
     * For example, two packages give pending 2. A failed answer adds "pkg: message" and drops the
     * count to 1, and the next answer drops it to 0 and calls finish.
     */
    public void answered(String failure) {
        synchronized (this) {
            if (failure != null) {
                this.failures.add(failure);
            }
            if (--this.pending != 0) {
                return;
            }
        }
        finish();
    }

    /**
     * done is tested and set under the lock, so the UI phase is posted at most once however many
     * paths reach here.
     */
    public void finish() {
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
        }
        this.activity.runOnUiThread(this);
    }
}
