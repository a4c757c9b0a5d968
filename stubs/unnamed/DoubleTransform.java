// Compose stand-in (DoubleFunction, a colour space transfer function), as FunctionHelper implements it.
package unnamed;

public interface DoubleTransform {
    double transform(double value);
}
