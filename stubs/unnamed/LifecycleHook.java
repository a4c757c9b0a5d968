// AndroidX activity stand-in: the observers that create the view-model store (kind 1) and restore
// the saved-state handles (kind 3) on create. The stand-in keeps neither a view-model store nor
// restored state, so they have nothing to do.
package unnamed;

public class LifecycleHook implements LifecycleTracker.Observer {
    public final int kind;
    public Object target;

    public LifecycleHook(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(BaseActivity owner, LifecyclePhase previous, LifecyclePhase state) {
    }
}
