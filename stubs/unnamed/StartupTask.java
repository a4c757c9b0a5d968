// AndroidX activity stand-in: the xgoogle screen's name for LifecycleCallback.
package unnamed;

public class StartupTask extends LifecycleCallback {
    public StartupTask(int kind) {
        super(kind);
    }
}
