/*
 * Two-argument function that renders sized content with the captured size, color and content: kind
 * 0 calls SizedContent.renderAlternate, and any other kind calls SizedContent.render.
 */
package unnamed;

public final class LayoutLambda implements BinaryFunction
{
    public final int kind;
    public float size;
    public long color;
    public BinaryFunction content;
    
    public LayoutLambda(final int kind) {
        super();
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is the composer and the second is not read; changed flags are always
        // built from 1.
        switch (this.kind) {
            default: {
                final ComposeSession composer = (ComposeSession)o;
                SizedContent.render(this.size, this.color, this.content, composer, ComposeFlags.changedFlags(1));
                return NoValue.INSTANCE;
            }
            case 0: {
                final ComposeSession composer2 = (ComposeSession)o;
                SizedContent.renderAlternate(this.size, this.color, this.content, composer2, ComposeFlags.changedFlags(1));
                return NoValue.INSTANCE;
            }
        }
    }
}
