/*
 * Stateless singleton for the coogle screen's no-assistant case.
 */
package unnamed;

/**
 * No assistant is set.
 */
public final class AssistantMissing extends AssistantInfo {
    public static final AssistantMissing INSTANCE = new AssistantMissing();
}
