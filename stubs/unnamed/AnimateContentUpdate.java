// Compose stand-in (animateContent's restart arguments), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class AnimateContentUpdate {
    public LayoutScope scope;
    public Modifier modifier;
    public ComposableFunction first;
    public ComposableFunction second;
    public ComposableFunction third;
    public int key;
    public long startSize;
    public long endSize;
    public ColorScheme colorScheme;
    public Modifier fillModifier;
}
