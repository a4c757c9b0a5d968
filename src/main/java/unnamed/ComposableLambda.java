/*
 * Adapts stored content and a block into a BinaryFunction called with a composer and a
 * changed-flags integer. The kind field picks one of two rendering paths, and both return the
 * shared unit value.
 */
package unnamed;

public final class ComposableLambda implements BinaryFunction {
    public ComposableContent content;
    public BinaryFunction block;
    /**
     * Kind 0 renders inside its own group and may skip. Any other value renders directly.
     */
    public final int kind;

    public ComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (kind) {
            case 0: {
                ComposableContent content = this.content;
                BinaryFunction block = this.block;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Passes the low bit of changed, and whether the low two bits differ from 2, to
                // shouldExecute. For example, changed = 2 gives (0, false). When shouldExecute
                // returns false, the composer jumps to the group end instead of rendering.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The group started here is closed by the endReplaceable call after render, so
                    // both must stay paired.
                    composer.startGroup(1759209312);
                    ComposableRenderer.render(content, block, composer, 0);
                    composer.endReplaceable(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposableContent content = this.content;
                BinaryFunction block = this.block;
                Composer composer = (Composer) composerObject;
                // changedObject is never read on this path; the renderer always receives the flags
                // derived from 1.
                ComposableRenderer.render(content, block, composer, UpdateFlags.updateChangedFlags(1));
                return unit;
            }
        }
    }
}
