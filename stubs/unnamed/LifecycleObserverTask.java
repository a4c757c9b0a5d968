// AndroidX activity stand-in: the xgoogle screen's name for LifecycleHook.
package unnamed;

public class LifecycleObserverTask extends LifecycleHook {
    public LifecycleObserverTask(int kind) {
        super(kind);
    }
}
