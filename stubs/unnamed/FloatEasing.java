// Compose stand-in (Easing), as FunctionHelper implements it.
package unnamed;

public interface FloatEasing {
    float identity(float fraction);
}
