// Compose stand-in (the arguments of a content lambda, kinds 0 and 1), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class ContentArgs implements ComposableFunction {
    public final int kind;
    public int key;
    public Modifier modifier;
    public Modifier fillModifier;
    public ComposableFunction first;
    public ComposableFunction second;
    public ComposableFunction third;
    public Object state;

    public ContentArgs(int kind) {
        this.kind = kind;
    }
}
