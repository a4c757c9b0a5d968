// AndroidX saved-state stand-in: the xgoogle screen's name for StateRegistry (kinds 20 and 21), whose
// core is named registry and whose registry is named savedStateRegistry.
package unnamed;

public class LifecycleOwnerHolder extends StateRegistry {
    public Registry registry;
    public LifecycleOwnerHolder savedStateRegistry;

    public LifecycleOwnerHolder(int kind) {
        super(kind);
    }

    @Override
    public StateRegistryCore core() {
        return registry;
    }
}
