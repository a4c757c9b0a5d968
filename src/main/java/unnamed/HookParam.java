/*
 * Carries one intercepted call's receiver, arguments, outcome and phase between the dispatcher and
 * a MethodHook; setResult replaces the outcome and drops any pending throwable.
 */
package unnamed;

/** One hooked call as a MethodHook sees it. */
public final class HookParam {
    public Object thisObject;
    public Object[] args;
    public Object result;
    public Throwable throwable;
    public boolean returnEarly;
    public HookPhase phase;

    /** The call's result; set before the call, the original is skipped. */
    public void setResult(Object result) {
        this.result = result;
        this.throwable = null;
        this.returnEarly = true;
    }
}
