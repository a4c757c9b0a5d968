/*
 * Render style that draws nothing and only flushes the layer sink; one shared instance is built
 * with arguments 0, 0 and 3.
 */
package unnamed;

public final class NoOpStyle extends RenderStyle {

    public static final NoOpStyle defaultInstance = new NoOpStyle(0, 0, 3);

    @Override
    public final void render(RenderContext renderContext, DrawTarget strokeDrawTarget, LayerSink layerSink, PaintParams paintParams, ClipShape clipShape) {
        layerSink.flush();
    }

    public NoOpStyle(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
