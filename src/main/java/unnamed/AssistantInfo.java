/*
 * Stores only a label in name; the coogle-screen subclasses differ by type alone.
 */
package unnamed;

/**
 * The current digital assistant. On the coogle screen it is the base of AssistantPending,
 * AssistantMissing, AssistantRestricted and AssistantLabel; on the xgoogle screen it is the
 * assistant app found, with its label in name.
 */
public class AssistantInfo extends AssistantState {
    public String name;
}
