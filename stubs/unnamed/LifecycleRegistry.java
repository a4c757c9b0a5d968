// AndroidX lifecycle stand-in: the xgoogle screen's name for LifecycleTracker; its state field follows currentState.
package unnamed;

public class LifecycleRegistry extends LifecycleTracker {
    public LifecycleState state = LifecycleState.INITIALIZED;

    public LifecycleRegistry(BaseActivity owner, boolean enforceMainThread) {
        // Ignores enforceMainThread, which AndroidX uses to require main-thread calls.
        super(owner);
    }

    @Override
    public void moveTo(LifecyclePhase phase) {
        state = LifecycleState.valueOf(phase.name());
        super.moveTo(phase);
    }
}
