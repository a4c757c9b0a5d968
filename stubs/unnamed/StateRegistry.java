// AndroidX saved-state stand-in: the saved-state registry (kind 17) and its controller (kind 18),
// both over one StateRegistryCore. A provider is registered only while its key is free.
package unnamed;

public class StateRegistry {
    public final int kind;
    public StateRegistryCore core;
    public StateRegistry registry;

    public StateRegistry(int kind) {
        this.kind = kind;
    }

    public StateRegistryCore core() {
        return core;
    }

    public StateSource getProvider(String key) {
        return (StateSource) core().providers.get(key);
    }

    public void registerProvider(String key, StateSource provider) {
        core().providers.putIfAbsent(key, provider);
    }
}
