/*
 * A visitor whose invoke does one of two jobs chosen by kind, reading six untyped fields that the
 * caller must fill with objects of the matching types, or the casts throw ClassCastException. Kind
 * 0 adds a hosted view to its host, configures it, and returns a ReleaseHandle built with 1 that
 * targets the view. Any other kind places each PlaceableItem against the measured child at the
 * same index and returns NoValue.INSTANCE.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

public final class LayoutBinding implements NodeVisitor {
    public final int kind;

    public Object container;
    public Object params;
    public Object spec;
    public Serializable start;
    public Serializable end;
    public Object callback;

    public LayoutBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                HostedViewLayout view = (HostedViewLayout) this.container;
                NullaryFunction factory = (NullaryFunction) this.params;
                HostSpec hostSpec = (HostSpec) this.spec;
                String viewKey = (String) this.start;
                DensityScope density = (DensityScope) this.end;
                TextPaintConfig paintConfig = (TextPaintConfig) this.callback;
                // Attach the hosted view first, then apply its configuration
                view.hostView.addView(view, view.hostLayoutParams);
                view.setup(factory, hostSpec, viewKey, density, paintConfig);
                ReleaseHandle handle = new ReleaseHandle(1);
                handle.target = view;
                // The caller receives the handle tied to the view that was just attached.
                return handle;
            }
            default: {
                PlaceableItem[] items = (PlaceableItem[]) this.container;
                List children = (List) this.params;
                LayoutDirectionOwner scope = (LayoutMeasureScope) this.spec;
                ValueRef startRef = (ValueRef) this.start;
                ValueRef endRef = (ValueRef) this.end;
                LayoutAlignment alignment = (LayoutAlignment) this.callback;
                PlacementContext placement = (PlacementContext) p0;
                // Items and measured children are paired by index
                int index = 0;
                // children needs at least as many entries as items, or get(index) throws; extra
                // children are ignored.
                for (PlaceableItem item : items) {
                    // The layout direction is read from the scope again for each item, while the
                    // two ref elements and the alignment value are shared by all items.
                    ChildPlacer.place(placement, item, (MeasuredChild) children.get(index), scope.getLayoutDirection(),
                            startRef.element, endRef.element, alignment.value);
                    index++;
                }
                return NoValue.INSTANCE;
            }
        }
    }
}
