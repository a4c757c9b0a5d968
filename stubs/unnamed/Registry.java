// AndroidX saved-state stand-in: the xgoogle screen's name for StateRegistryCore; attach() takes its fields over.
package unnamed;

import java.util.LinkedHashMap;

public class Registry extends StateRegistryCore {
    public SavedStateAttachCallback binder;
    public ListHolder listHolder;
    public LinkedHashMap entries;

    public void attach() {
        attachCallback = binder;
        defaultAction = listHolder;
        providers = entries;
        performAttach();
    }
}
