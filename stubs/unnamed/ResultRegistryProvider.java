// AndroidX activity stand-in: the xgoogle screen's saved-state provider of its activity-result
// registry (StateSaver kind 0 for the coogle screen), saving the same four entries.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public class ResultRegistryProvider implements StateSource {
    public final int kind;
    public BaseActivity owner;

    public ResultRegistryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        ActivityResultState registry = owner.resultState;
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(registry.keyToCode.values()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(registry.keyToCode.keySet()));
        bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
        bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
        return bundle;
    }
}
