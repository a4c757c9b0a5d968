// AndroidX lifecycle stand-in (SavedStateHandle): values, state flows and nested providers by key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class SaveableState {
    public Map values = new LinkedHashMap<>();
    public Map stateFlows = new LinkedHashMap<>();
    public Map providers = new LinkedHashMap<>();

    public void putValue(Object value, String key) {
        // Unlike SavedStateHandle.set, leaves any state flow for the key unchanged.
        values.put(key, value);
    }
}
