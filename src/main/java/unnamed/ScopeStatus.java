/*
 * The status is carried through ScopeCallback to ScopeRequest. There SYSTEM_MISSING opens the
 * system-scope dialog, and only when no failure text comes with it.
 */
package unnamed;

/**
 * Outcome of a feature's scope check: OK when every requestable scope is in place or was asked
 * for, SYSTEM_MISSING when the "system" scope, which can't be requested, is missing.
 */
public enum ScopeStatus {
    OK,
    SYSTEM_MISSING
}
