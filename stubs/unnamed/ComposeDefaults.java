// Compose stand-in (the default content and rememberLambda), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public final class ComposeDefaults {
    public static final ComposableFunction firstContent = new ComposableFunction() {
    };
    public static final ComposableFunction secondContent = new ComposableFunction() {
    };
    public static final ComposableFunction thirdContent = new ComposableFunction() {
    };

    // Without a slot table nothing is remembered; the lambda is used as given.
    public static ComposableFunction rememberLambda(int key, ComposableFunction lambda, Composer composer) {
        return lambda;
    }
}
