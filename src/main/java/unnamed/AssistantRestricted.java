/*
 * Stateless singleton; the coogle screen's counterpart of AssistantNone.
 */
package unnamed;

/**
 * The assistant setting could not be read (a SecurityException).
 */
public final class AssistantRestricted extends AssistantInfo {
    public static final AssistantRestricted INSTANCE = new AssistantRestricted();
}
