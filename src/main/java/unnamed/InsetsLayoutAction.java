/*
 * Adapts a two-argument callback into a call to InsetsLayout.render. The first argument is cast to
 * the composer and the second is ignored. The layout state and four Countable values must be set
 * as fields before invocation. The kind-0 branch and the default branch make the same render call
 * with the same flags, so kind does not change the outcome, and every call returns
 * NoValue.INSTANCE.
 */
package unnamed;

public final class InsetsLayoutAction implements BinaryFunction {
    public final int kind;

    public LayoutState state;
    public Countable start;
    public Countable middle;
    public Countable end;
    public Countable extra;

    public InsetsLayoutAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        NoValue result = NoValue.INSTANCE;
        switch (kind) {
            case 0: {
                LayoutState layoutState = this.state;
                Countable startValue = this.start;
                Countable middleValue = this.middle;
                Countable endValue = this.end;
                Countable extraValue = this.extra;
                UiComposer composer = (UiComposer) p0;
                InsetsLayout.render(layoutState, startValue, middleValue, endValue, extraValue, composer, RecomposeFlags.update(28081));
                return result;
            }
            default: {
                LayoutState layoutState = this.state;
                Countable startValue = this.start;
                Countable middleValue = this.middle;
                Countable endValue = this.end;
                Countable extraValue = this.extra;
                UiComposer composer = (UiComposer) p0;
                InsetsLayout.render(layoutState, startValue, middleValue, endValue, extraValue, composer, RecomposeFlags.update(28081));
                return result;
            }
        }
    }
}
