/*
 * apply casts the map key to String and returns that group's remote preferences from cache.source.
 * cache must be set before use, and a non-String key throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

/**
 * Opens a remote preferences group of the cache's service; used through computeIfAbsent, so each
 * group is opened once per cache.
 */
public final class PreferenceOpener implements Function {
    public final int kind;
    public ResourceCache cache;

    public PreferenceOpener(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object name) {
        return this.cache.source.getRemotePreferences((String) name);
    }
}
