/*
 * Stateless singleton for the xgoogle screen's unreadable-setting case.
 */
package unnamed;

/**
 * The assistant setting could not be read (a SecurityException).
 */
public final class AssistantNone extends AssistantState {
    public static final AssistantNone INSTANCE = new AssistantNone();
}
