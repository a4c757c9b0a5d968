// Compose stand-in (the colour callback lambda, kind 14), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class DispatchFunction implements Function2 {
    public final int kind;
    public ColorState first;
    public ColorScheme second;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        return NoValue.INSTANCE;
    }
}
