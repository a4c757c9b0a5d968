/*
 * An exception for a failed companion check whose public kind holds one of the three constants, so
 * a caller can branch on it without parsing the message.
 */
package unnamed;

/**
 * A failed companion check. kind: 1 root denied, 2 the root request timed out, 3 the check was
 * interrupted.
 */
public final class CompanionCheckError extends Exception {
    public static final int ROOT_DENIED = 1;
    public static final int TIMEOUT = 2;
    public static final int FAILED = 3;

    public final int kind;

    public CompanionCheckError(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}
