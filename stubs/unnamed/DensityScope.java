// Compose stand-in (Density), as BackgroundWorker kind 0 names it; no screen or hook runs that kind.
package unnamed;

public class DensityScope {
}
