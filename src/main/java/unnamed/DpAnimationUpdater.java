/*
 * Keeps the owner's Dp animation in line with the current spec and target. If the state's spec or
 * label differs, the state is replaced and the current value is kept. If the state was replaced or
 * the target differs, any running job is cancelled. A new animate-to-target task is then launched
 * only when the target still differs.
 */
package unnamed;

public final class DpAnimationUpdater implements NullaryFunction {
    public DpAnimationSpec animatable;
    public DpAnimationScope scope;
    public DpValue target;
    public AnimationOwner owner;

    @Override
    public final Object invoke() {
        int changed;
        AnimationOwner animationOwner = this.owner;
        DpAnimationState state = animationOwner.animationState;
        DpAnimationScope animationScope = this.scope;
        DpValue targetValue = this.target;
        DpAnimationSpec spec = this.animatable;
        if (state.spec != spec || !ObjectUtils.areEqual(state.label, "DpAnimation")) {
            // The current value is carried into the new state so the animation continues from
            // where it is.
            animationOwner.animationState = new DpAnimationState(animationOwner.animationState.currentValue(), spec, null, "DpAnimation");
            changed = 1;
        } else {
            changed = 0;
        }
        if (!targetValue.equals(animationOwner.animationState.targetState.getValue())) {
            changed = 1;
        }
        if (changed != 0) {
            JobHandle job = animationOwner.job;
            if (job != null) {
                job.cancel(null);
            }
            // A replaced state whose target is already equal has its old job cancelled and gets no
            // new one.
            if (!ObjectUtils.areEqual(animationOwner.animationState.targetState.getValue(), targetValue)) {
                TaskScope taskScope = animationOwner.coroutineScope;
                LaunchMode launchMode = LaunchMode.DEFAULT;
                animationOwner.job = TaskLauncher.launch(taskScope, null, new AnimateToTargetTask(animationOwner, targetValue, animationScope, null, 1), 1);
            }
        }
        return NoValue.INSTANCE;
    }
}
