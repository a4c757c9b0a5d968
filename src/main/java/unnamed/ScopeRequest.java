/*
 * invoke receives the check's status and either null or a failure text, and activity must be set
 * first. A destroyed activity stops it at once. A failure takes precedence over a missing system
 * scope, so at most one dialog is shown.
 */
package unnamed;

import io.github.valvirel.xgoogle.MainActivity;

/**
 * The outcome of a switched-on feature's scope check, on the main thread: the missing scopes are
 * read again; a failed request shows LSPosed's message, a missing "system" scope (which only the
 * user can tick in LSPosed) shows its dialog.
 */
public final class ScopeRequest {
    public final int kind;
    public MainActivity activity;

    public ScopeRequest(int kind) {
        this.kind = kind;
    }

    public void invoke(ScopeStatus status, String failure) {
        MainActivity activity = this.activity;
        if (activity.isDestroyed()) {
            return;
        }
        activity.refreshMissingScopes();
        if (failure != null) {
            activity.showError(activity.strings().scopeRequestFailed + "\n\n" + failure);
        } else if (status == ScopeStatus.SYSTEM_MISSING) {
            activity.showAction(ActionKind.SYSTEM_SCOPE);
        }
    }
}
