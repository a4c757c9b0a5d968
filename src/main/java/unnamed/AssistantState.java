package unnamed;

/**
 * What the xgoogle screen knows of the current digital assistant: not read yet (AssistantUnset),
 * not readable (AssistantNone), none set (AssistantEmpty), or an app (AssistantInfo, its label).
 */
public abstract class AssistantState {
}
