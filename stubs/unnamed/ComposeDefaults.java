// Compose stand-in (the default content and rememberLambda), as SystemUiHooks' Compose internals name it; no job runs them.
package unnamed;

public final class ComposeDefaults {
    public static final Modifier firstContent = new Modifier();
    public static final Modifier secondContent = new Modifier();
    public static final Modifier thirdContent = new Modifier();

    // Without a slot table nothing is remembered; the lambda is used as given.
    public static ComposableFunction rememberLambda(int key, ComposableFunction lambda, Composer composer) {
        return lambda;
    }
}
