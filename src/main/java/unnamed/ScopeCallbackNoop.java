/*
 * Both callbacks ignore their arguments, so no answer, approval or failure, changes anything or
 * shows anything.
 */
package unnamed;

/**
 * Answers of a scope request that nothing waits for (the asks made once per install).
 */
public final class ScopeCallbackNoop implements LsposedModuleService.ScopeListener {
    @Override
    public void onScopeRequestApproved(String packageName) {
    }

    @Override
    public void onScopeRequestFailed(String packageName, String message) {
    }
}
