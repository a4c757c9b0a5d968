// Compose stand-in: the xgoogle screen's name for ContentBlock (a composable content lambda).
package unnamed;

public class ComposeLambda extends ContentBlock {
    public ComposeLambda(int key, boolean tracked, Function2 block) {
        super(key, tracked, block);
    }
}
