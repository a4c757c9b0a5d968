// Compose stand-in (a source-information location), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class SourceLocation {
    public int line;
}
