/*
 * The pair is immutable once built, and nothing here checks either field for null.
 */
package unnamed;

/**
 * A scope package to ask LSPosed for, and the local preference key that records the ask for the
 * package's current install.
 */
public final class ScopeAsk {
    public final String packageName;
    public final String prefKey;

    public ScopeAsk(String packageName, String prefKey) {
        this.packageName = packageName;
        this.prefKey = prefKey;
    }
}
