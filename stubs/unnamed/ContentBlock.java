// Compose stand-in: a composable content lambda (Compose's ComposableLambda) that a host view runs as invoke(composer, 0).
package unnamed;

public class ContentBlock implements Function2 {
    public final int key;
    public final boolean tracked;
    public final Function2 block;

    public ContentBlock(int key, boolean tracked, Function2 block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Runs block directly, unlike Compose, which also opens a restart group and tracks a
        // recompose scope.
        return block.invoke(composer, changed);
    }
}
