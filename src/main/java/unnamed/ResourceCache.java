package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Both fields start null, and this class never assigns them.
 */
public final class ResourceCache {
    public LsposedModuleService source;
    public HashMap preferencesByName;

    static {
        new ConcurrentHashMap<>();
        ConcurrentHashMap.newKeySet();
    }

    /** The module's scopes as the service holds them now (the xgoogle screen's calls). */
    public ArrayList<String> getScopes() {
        return source.getScopes();
    }

    /** Asks the service, and so the user, to add packages to the module's scopes. */
    public void requestScopes(List<String> packages, LsposedModuleService.ScopeListener listener) {
        source.requestScopes(packages, listener);
    }
}
