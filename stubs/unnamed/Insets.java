// Compose stand-in (insets in pixels), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class Insets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Insets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
