// AndroidX lifecycle stand-in: the xgoogle screen's name for LifecyclePhase (Lifecycle.State); LifecycleRegistry keeps it in step.
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
