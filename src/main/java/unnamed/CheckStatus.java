/*
 * Shared by both screens' checks; the xgoogle status check only ends in READY or FAILED.
 */
package unnamed;

/**
 * Outcome of a screen's background check. UNKNOWN and IDLE mean no check has run yet (the coogle
 * and xgoogle names), CHECKING that one is running; the coogle assistant check ends in READY,
 * MISSING, DISABLED or FAILED for the companion module.
 */
public enum CheckStatus {
    UNKNOWN,
    IDLE,
    CHECKING,
    READY,
    MISSING,
    DISABLED,
    FAILED
}
