/*
 * A mutable request holding a count, attributes, a priority and two visitors, all exposed through
 * LayoutRequest getters. dispatch applies the exit visitor to the owner's target. onEnter is only
 * returned here and is never invoked.
 */
package unnamed;

import java.util.Map;

public final class ViewRequest implements LayoutRequest {
    public int count;
    public Map attributes;
    public NodeVisitor onEnter;
    public NodeVisitor onExit;
    public RequestOwner owner;
    public int priority;

    @Override
    public final Map getAttributes() {
        return this.attributes;
    }

    @Override
    public final void dispatch() {
        // owner and onExit must both be set before dispatch is called.
        this.onExit.invoke(this.owner.target);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final NodeVisitor getOnEnter() {
        return this.onEnter;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }
}
