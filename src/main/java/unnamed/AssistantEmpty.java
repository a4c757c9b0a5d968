/*
 * Stateless singleton for the xgoogle screen's no-assistant case.
 */
package unnamed;

/**
 * No digital assistant is set.
 */
public final class AssistantEmpty extends AssistantState {
    public static final AssistantEmpty INSTANCE = new AssistantEmpty();
}
