/*
 * Runnable that drops any pending re-dispatched assistant call by clearing SessionHelper.pending
 * when it runs.
 */
package unnamed;

/** Kind 1: the assistant session is hidden, so a pending re-dispatch is dropped. */
public final class SessionTask implements Runnable {
    public final int kind;

    public SessionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        SessionHelper.pending = null;
    }
}
