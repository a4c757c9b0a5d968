// Compose stand-in (layoutRow's content lambda), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class RowContent implements ComposableFunction {
    public ColorScheme colors;
    public Modifier modifier;
    public Modifier headerModifier;
    public ComposableFunction first;
    public ComposableFunction second;
    public ComposableFunction third;
    public int id;
    public InsetsState state;
}
