// Actions chosen by kind: kind 28 for the saved-state registry, kind 23 for the LSPosed service.
package unnamed;

/**
 * Neither method reads kind; it only records which of the two roles the caller built the instance
 * for.
 */
public class IndexedAction implements Runnable, LsposedModuleService.Listener {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    // Kind 28: the saved-state registry's default action, which has nothing to do here.
    @Override
    public void run() {
    }

    // Kind 23: the coogle screen's service listener (BinderHolder.register); binder death reaches
    // BinderCleanup through BinderDeathRecipient.
    @Override
    public void onServiceBind(LsposedModuleService service) {
        BinderCleanup.connect(service);
    }

    /**
     * Nothing happens here; death is handled on the BinderDeathRecipient path.
     */
    @Override
    public void onServiceDied(LsposedModuleService service) {
    }
}
