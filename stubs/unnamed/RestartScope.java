// Compose stand-in (RecomposeScope), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class RestartScope {
    public Object updateScope;
}
