/*
 * Provides a render step whose apply reads input 0 from the context and appends it unchanged to
 * the paint params. The other arguments to apply are not read.
 */
package unnamed;

/**
 * A step that appends its first input unchanged.
 */
public final class PassThroughStep extends RenderStyle {

    /**
     * A shared instance built with the constructor arguments 0, 1, 1, which are passed straight to
     * RenderStyle.
     */
    public static final PassThroughStep DEFAULT = new PassThroughStep(0, 1, 1);

    @Override
    public final void apply(RenderContext root, DrawTarget parent, LayerSink position, PaintParams params, ClipShape previousPosition) {
        StepInput input = (StepInput) root.getInput(0);
        params.append(input);
    }

    public PassThroughStep(int first, int second, int third) {
        super(first, second, third);
    }
}
