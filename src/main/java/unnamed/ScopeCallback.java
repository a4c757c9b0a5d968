/*
 * handler, callback and status must be set before the request is made. Every answer posts its own
 * new notifier.
 */
package unnamed;

import android.os.Handler;


/**
 * Answers of a feature's scope request: each is handed to callback on handler's (main) thread,
 * with the status of the check that made the request and, for a failure, LSPosed's message.
 */
public final class ScopeCallback implements LsposedModuleService.ScopeListener {
    public Handler handler;
    public ScopeRequest callback;
    public ScopeStatus status;

    @Override
    public void onScopeRequestApproved(String packageName) {
        deliver(null);
    }

    @Override
    public void onScopeRequestFailed(String packageName, String message) {
        // The failure text takes the form "package: message", the same shape ScopeRefreshTask
        // builds.
        deliver(packageName + ": " + message);
    }

    /**
     * A null failure means the request was approved. A fresh notifier is made per answer, so
     * answers never share one Runnable.
     */
    public void deliver(String failure) {
        SystemMissingNotifier notifier = new SystemMissingNotifier(0);
        notifier.callback = this.callback;
        notifier.status = this.status;
        notifier.failure = failure;
        this.handler.post(notifier);
    }
}
