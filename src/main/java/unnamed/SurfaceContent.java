/*
 * Composable body that draws a surface. It reads the captured corner radius, shape and colors; if
 * the composer says to run, it builds two spacing specs and a SurfaceBlock holding shape and
 * colors, and passes them to ColorConverter.surface. Otherwise the composer skips the group.
 */
package unnamed;


public final class SurfaceContent implements BinaryFunction {

    public float cornerRadius;
    public DensityScope shape;
    public Modifier2 colors;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final float cornerRadius = this.cornerRadius;
        final DensityScope shape = this.shape;
        final Modifier2 colors = this.colors;
        final Composer composer = (Composer) p1;
        final int flags = (Integer) p2;
        // Flags 2 make needed false, while 0, 1 or 3 make it true. shouldExecute receives this
        // together with bit 0 of the flags.
        final boolean needed = (flags & 3) != 2;
        if (composer.shouldExecute(flags & 1, needed)) {
            // The fixed 8.0f spacing and the captured cornerRadius each become a spacing spec
            // passed to surface, and the SurfaceBlock carries shape and colors into the wrapped
            // content.
            final SpacedAlignedArrangement fillHeight = CompanionModuleUtils.createSpacingSpec(8.0f);
            final SpacedAlignedArrangement corner = CompanionModuleUtils.createSpacingSpec(cornerRadius);
            final SurfaceBlock content = new SurfaceBlock(0);
            content.shape = shape;
            content.colors = colors;
            ColorConverter.surface(null, fillHeight, corner, null, 0, 0, ComposableLambdas.composableLambda(879927511, content, composer), composer, 1572864);
        } else {
            composer.skipToGroupEnd();
        }
        return NoValue.INSTANCE;
    }
}
