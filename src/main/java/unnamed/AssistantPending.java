/*
 * Stateless singleton shown until the coogle screen first reads the assistant.
 */
package unnamed;

/**
 * The assistant has not been read yet (before the first onResume).
 */
public final class AssistantPending extends AssistantInfo {
    public static final AssistantPending INSTANCE = new AssistantPending();
}
