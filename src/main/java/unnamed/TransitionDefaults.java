/*
 * Static defaults, built once when the class loads, that map each animated property key to a spec
 * value: 1 for scale, rotation, alpha and translation, 0.01 for threshold, and 0.4 for width and
 * height.
 */
package unnamed;

import java.util.Map;

public abstract class TransitionDefaults {

   public static final Map defaultSpecs;

   static {
      defaultSpecs = ObjectUtils.mapOf(
         new PropertySpec(SpecKeys.scaleX, 1.0f),
         new PropertySpec(SpecKeys.scaleY, 1.0f),
         new PropertySpec(SpecKeys.rotation, 1.0f),
         new PropertySpec(SpecKeys.threshold, 0.01f),
         new PropertySpec(SpecKeys.alpha, 1.0f),
         new PropertySpec(SpecKeys.translationX, 1.0f),
         new PropertySpec(SpecKeys.translationY, 1.0f),
         new PropertySpec(SpecKeys.width, 0.4f),
         new PropertySpec(SpecKeys.height, 0.4f)
      );
   }
}
