/*
 * A Runnable that passes its stored status and failure to callback; callback must be set before
 * run, or run throws.
 */
package unnamed;

/**
 * Hands a scope check's outcome to its callback on the thread it is posted to.
 */
public final class SystemMissingNotifier implements Runnable {
    public final int kind;
    public ScopeRequest callback;
    public ScopeStatus status;
    public String failure;

    public SystemMissingNotifier(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.invoke(this.status, this.failure);
    }
}
