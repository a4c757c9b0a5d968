/*
 * Tells a hook whether it is running ahead of the hooked call or after it.
 */
package unnamed;

public enum HookPhase {
    BEFORE,
    AFTER
}
