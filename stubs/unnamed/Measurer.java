// Compose stand-in (a text layout measurer), as BackgroundWorker kind 0 names it; no screen or
// hook runs that kind, and the stand-in draws no Compose text, so there is nothing to measure.
package unnamed;

public class Measurer {
    public void measure() {
    }

    public void finish() {
    }
}
