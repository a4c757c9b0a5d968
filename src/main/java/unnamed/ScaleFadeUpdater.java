/*
 * Graphics-layer block that sets scale, alpha and translation each time it runs. When expanded is
 * false, both scales follow scaleAnim and alpha follows alphaAnim; when true, they jump by
 * expandedState: scale 1 and alpha 1 if it holds true, and scale 0.8 and alpha 0 if false.
 * Translation always comes from targetProvider.
 */
package unnamed;

public final class ScaleFadeUpdater implements NodeVisitor {

   public boolean expanded;
   public StateHolder stateHolder;
   public TargetProvider targetProvider;
   public FloatAnimation scaleAnim;
   public FloatAnimation alphaAnim;

   @Override
   public final Object invoke(Object scope) {
      boolean expanded = this.expanded;
      StateValue expandedState = this.stateHolder.expandedState;
      TargetProvider targetProvider = this.targetProvider;
      FloatAnimation scaleAnim = this.scaleAnim;
      FloatAnimation alphaAnim = this.alphaAnim;
      GraphicsScope graphics = (GraphicsScope) scope;
      // The defaults are the closed scale 0.8 and the open alpha 1, and the branches below replace
      // them where needed.
      float scaleY = 0.8f;
      float alpha = 1.0f;
      graphics.setScaleX(!expanded
            ? ((Number) scaleAnim.valueState.getValue()).floatValue()
            : ((Boolean) expandedState.getValue()).booleanValue() ? 1.0f : 0.8f);
      if (!expanded) {
         scaleY = ((Number) scaleAnim.valueState.getValue()).floatValue();
      } else if ((Boolean) expandedState.getValue()) {
         scaleY = 1.0f;
      }
      graphics.setScaleY(scaleY);
      if (!expanded) {
         alpha = ((Number) alphaAnim.valueState.getValue()).floatValue();
      } else if (!(Boolean) expandedState.getValue()) {
         alpha = 0.0f;
      }
      graphics.setAlpha(alpha);
      graphics.setTranslation(((AnimationValue) targetProvider.invoke()).value);
      return NoValue.INSTANCE;
   }
}
