package unnamed;

public final class DebugTrace {
    /** A debug line marking that the hooks passed this point. */
    public static void mark(String label) {
        CompanionModuleUtils.logToXposed(3, "AssistantBridge-Trace", label, null);
    }
}
