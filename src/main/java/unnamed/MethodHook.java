/*
 * Both callbacks do nothing by default, so a subclass overrides only the phase it needs; either
 * one may throw.
 */
package unnamed;

/**
 * The module's legacy-style hook: before runs ahead of the hooked call and may set its result
 * (which skips the original), after runs once the original returned or threw. HookDispatcher kind 0
 * adapts one to the libxposed interceptor chain.
 */
public abstract class MethodHook {
    public void before(HookParam param) throws Throwable {
    }

    public void after(HookParam param) throws Throwable {
    }
}
