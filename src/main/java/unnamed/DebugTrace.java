/*
 * Writes a debug-priority line with no throwable under one fixed trace tag, through the module's
 * shared logger.
 */
package unnamed;

import android.util.Log;

public final class DebugTrace {
    /** A debug line marking that the hooks passed this point. */
    public static void mark(String label) {
        CompanionModuleUtils.logToXposed(Log.DEBUG, "AssistantBridge-Trace", label, null);
    }
}
