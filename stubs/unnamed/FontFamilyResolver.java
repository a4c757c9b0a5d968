// Compose stand-in (FontFamily.Resolver), as BackgroundWorker kind 0 names it; no job runs that kind.
package unnamed;

public class FontFamilyResolver {
}
