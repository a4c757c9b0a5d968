// Compose stand-in (text measuring options), as BackgroundWorker kind 0 names it; no screen or hook runs that kind.
package unnamed;

public class MeasureOptions {
    public static final MeasureOptions DEFAULT = new MeasureOptions();
}
