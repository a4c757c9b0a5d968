// Compose stand-in (a source-information parameter), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class ParsedParameter {
    public final int index;

    public ParsedParameter(int index) {
        this.index = index;
    }
}
