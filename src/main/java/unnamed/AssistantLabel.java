package unnamed;

/**
 * An assistant app is set; name is its label, or its package name when it is not installed.
 */
public final class AssistantLabel extends AssistantInfo {
}
