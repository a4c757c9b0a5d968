/*
 * Lists the dialogs the coogle screen can show. NONE means no dialog, and the order of the
 * constants fixes their ordinals.
 */
package unnamed;

/**
 * Which dialog the coogle screen shows: none, an error with the state's message, the confirmation
 * before hiding the launcher icon, or the companion module's state found by the assistant check.
 */
public enum ErrorType {
    NONE,
    ERROR,
    HIDE_ICON,
    COMPANION_MISSING,
    COMPANION_DISABLED
}
