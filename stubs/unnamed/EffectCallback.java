// Compose stand-in (an effect callback, kind 2), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class EffectCallback {
    public final int kind;

    public EffectCallback(int kind) {
        this.kind = kind;
    }
}
