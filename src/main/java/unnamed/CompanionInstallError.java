/*
 * An exception for a failed companion install whose public kind holds one of the four constants,
 * so a caller can choose what to show, while the message and cause pass straight to Exception.
 */
package unnamed;

/**
 * A failed companion install. kind: 1 root denied, 2 no root manager found, 3 installed but the
 * setting not saved, 4 a step of the install failed (shown as the caller's text plus a hint).
 */
public final class CompanionInstallError extends Exception {
    public static final int ROOT_DENIED = 1;
    public static final int NO_MANAGER = 2;
    public static final int NOT_SAVED = 3;
    public static final int STEP_FAILED = 4;

    public final int kind;

    public CompanionInstallError(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}
