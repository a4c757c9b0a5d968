package unnamed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Both fields start null, and this class never assigns them.
 */
public final class ResourceCache {
    public hy source;
    public HashMap entries;

    static {
        new ConcurrentHashMap<>();
        ConcurrentHashMap.newKeySet();
    }
}
