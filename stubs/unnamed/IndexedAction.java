// Actions chosen by kind. Kind 28 is the saved-state registry's default action (AndroidX stand-in),
// which has nothing to do here.
package unnamed;

public class IndexedAction implements Runnable, LsposedModuleService.Listener {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
        }
    }

    // Kind 23: the coogle screen's service listener (BinderHolder.register); binder death reaches
    // BinderCleanup through BinderDeathRecipient.
    @Override
    public void onServiceBind(LsposedModuleService service) {
        BinderCleanup.connect(service);
    }

    @Override
    public void onServiceDied(LsposedModuleService service) {
    }
}
