/*
 * Runs one of five callbacks chosen by kind, using the three captured slots first, second and
 * third, whose types differ per kind and are cast on each call. Kind 0 clamps an animation frame's
 * value, and kind 1 applies an animation frame's delta to a scroll offset. Kind 2 dispatches a
 * scroll step and cancels a job when the step is not fully consumed, and kind 3 tests a
 * focus-search candidate. Any other kind sets a graphics layer's elevation, shape and clip. Kind 3
 * returns a Boolean, or null after the root check; every other kind returns NoValue.INSTANCE.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CapturingLambda implements NodeVisitor
{
    /**
     * Selects the branch in invoke; it is fixed at construction, while the three slots are public
     * and assigned separately.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    
    public CapturingLambda(final int kind) {
        super();
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final TextPaintConfig density = (TextPaintConfig)this.first;
                final LayerShape shape = (LayerShape)this.second;
                final ReadableState elevation = (ReadableState)this.third;
                final GraphicsLayerConfig layer = (GraphicsLayerConfig)o;
                // Elevation is held in a state as dp and converted to pixels with the captured
                // density on each call.
                layer.setElevation(density.toPx(((DpValue)elevation.getValue()).value));
                layer.setShape(shape);
                // Clip is forced off; the 0x4000 bit in mutatedFields records the change and is
                // set only when clip was on.
                if (layer.clip) {
                    layer.mutatedFields |= 0x4000;
                    layer.clip = false;
                }
                return NoValue.INSTANCE;
            }
            case 3: {
                final FocusNode origin = (FocusNode)this.first;
                final FocusTreeOwner owner = (FocusTreeOwner)this.second;
                final NodeVisitor onFound = (NodeVisitor)this.third;
                final FocusNode candidate = (FocusNode)o;
                Boolean result = null;
                boolean found = false;
                // The origin itself yields false without calling onFound, and reaching the root is
                // reported as an error; any other node returns onFound's answer.
                if (!EqualityUtils.equal(candidate, origin)) {
                    if (EqualityUtils.equal(candidate, owner.rootNode)) {
                        FunctionHelper.throwIllegalStateMessage("Focus search landed at the root.");
                        return result;
                    }
                    found = (Boolean)onFound.invoke(candidate);
                }
                result = found;
                return result;
            }
            case 2: {
                final ScrollableContainerNode node = (ScrollableContainerNode)this.first;
                final CancellableJob job = (CancellableJob)this.second;
                final ScrollLogicScope scope = (ScrollLogicScope)this.third;
                final float n = (Float)o;
                // The sign is flipped unless reverseDirection is set, and the same factor is
                // applied to the consumed amount below, so n and n3 are compared in the same
                // direction.
                final float n2 = node.reverseDirection ? 1.0f : -1.0f;
                final ScrollLogic t = node.scrollLogic;
                final long f = t.reverseIfNeeded(t.toOffset(n2 * n));
                final ScrollLogic a = scope.logic;
                // The offset is dispatched through the scope's logic, and the amount it consumed
                // is converted back to a float.
                final float n3 = t.toFloat(t.reverseIfNeeded(a.dispatchScroll(a.outerScope, f, 1))) * n2;
                // Partial consumption, e.g. 3 of a requested 5, cancels the job with a message
                // giving both amounts.
                if (Math.abs(n3) < Math.abs(n)) {
                    final StringBuilder text = new StringBuilder("Scroll animation cancelled because scroll was not consumed (");
                    text.append(n3);
                    text.append(" < ");
                    text.append(n);
                    text.append(')');
                    final String string = text.toString();
                    final CancellationException ex = new CancellationException(string);
                    ex.initCause(null);
                    job.cancel(ex);
                }
                return NoValue.INSTANCE;
            }
            case 1: {
                final FloatHolder previousValue = (FloatHolder)this.first;
                final ScrollOffsetState scrollState = (ScrollOffsetState)this.second;
                final FloatHolder velocity = (FloatHolder)this.third;
                final AnimationFrame frame = (AnimationFrame)o;
                // n4 is the animation's advance since the last frame; n5 below is how much of it
                // the scroll state actually took.
                final float n4 = ((Number)frame.valueState.getValue()).floatValue() - previousValue.value;
                final float g = scrollState.offset.getFloatValue();
                scrollState.updateOffset(g + n4);
                final float n5 = scrollState.offset.getFloatValue() - g;
                // Previous value and velocity are recorded before the stop check, so they hold the
                // latest frame even when it stops.
                previousValue.value = ((Number)frame.valueState.getValue()).floatValue();
                velocity.value = ((Number)frame.converter.fromVector.invoke(frame.velocityVector)).floatValue();
                // Stop when the scroll state no longer consumes the animated delta
                if (Math.abs(n4 - n5) > 0.5f) {
                    // E.g. a delta of 10 with 9 consumed differs by 1, which stops the animation.
                    frame.runningState.setValue(Boolean.FALSE);
                    frame.onCancel.invoke();
                }
                return NoValue.INSTANCE;
            }
            case 0: {
                final ClampedAnimatable animatable = (ClampedAnimatable)this.first;
                final AnimationStateHolder target = (AnimationStateHolder)this.second;
                final BooleanHolder clamped = (BooleanHolder)this.third;
                final AnimationFrame frame = (AnimationFrame)o;
                // The frame's values are copied into the animatable's state before the clamp
                // check.
                AnimationUpdates.updateState(frame, animatable.state);
                final ObservableState valueState = frame.valueState;
                final Object coerced = ClampedAnimatable.clampValue(animatable, valueState.getValue());
                // Only a value changed by clamping stops the animation; the clamped value is
                // written to both states and clamped.value becomes true.
                if (!EqualityUtils.equal(coerced, valueState.getValue())) {
                    animatable.state.valueState.setValue(coerced);
                    target.valueState.setValue(coerced);
                    frame.runningState.setValue(Boolean.FALSE);
                    frame.onCancel.invoke();
                    clamped.value = true;
                }
                return NoValue.INSTANCE;
            }
        }
    }
}
