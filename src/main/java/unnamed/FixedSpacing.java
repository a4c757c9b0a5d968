/*
 * Supplies a constant spacing of 16 dp with no delay.
 */
package unnamed;

public final class FixedSpacing implements SpacingSpec {
    @Override
    public final long getDelayMillis() {
        return 0L;
    }

    @Override
    public final float getSpacingDp() {
        return 16.0F;
    }
}
