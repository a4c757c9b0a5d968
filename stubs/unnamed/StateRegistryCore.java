// AndroidX saved-state stand-in (SavedStateRegistryImpl): the providers registered by key.
package unnamed;

import java.util.LinkedHashMap;

public class StateRegistryCore {
    public BaseActivity owner;
    public SavedStateAttachCallback attachCallback;
    public IndexedAction defaultAction;
    public LinkedHashMap providers;
    public boolean enabled;
    public boolean attached;

    public void performAttach() {
        attachCallback.run();
        attached = true;
    }
}
