// AndroidX lifecycle stand-in: Lifecycle.State, in its order (DESTROYED lowest, RESUMED highest).
package unnamed;

public enum LifecyclePhase {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
