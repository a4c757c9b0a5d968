/*
 * Stateless singleton the xgoogle state holds before its first assistant read.
 */
package unnamed;

/**
 * The assistant has not been read yet; onResume reads it.
 */
public final class AssistantUnset extends AssistantState {
    public static final AssistantUnset INSTANCE = new AssistantUnset();
}
