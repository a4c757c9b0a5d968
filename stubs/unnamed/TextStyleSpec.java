// Compose stand-in (TextStyle), as BackgroundWorker kind 0 names it; no job runs that kind.
package unnamed;

public class TextStyleSpec {
}
