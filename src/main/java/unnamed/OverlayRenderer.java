/*
 * Composable lambda that passes its owner, bias, threshold and five animation specs, along with
 * the composer and a fixed key, to OverlayPainter.paint.
 */
package unnamed;

public final class OverlayRenderer implements BinaryFunction {

   public Transform owner;
   public VerticalBias params;
   public float threshold;
   public AnimSpec startAnim;
   public AnimSpec endAnim;
   public AnimSpec alphaAnim;
   public AnimSpec colorAnim;
   public AnimSpec sizeAnim;

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The changed argument is not used, and the key is built from the same constant on every
      // call.
      OverlayPainter.paint(
         this.owner,
         this.params,
         this.threshold,
         this.startAnim,
         this.endAnim,
         this.alphaAnim,
         this.colorAnim,
         this.sizeAnim,
         (UiComposer) composer,
         ComposeKeys.key(14380033)
      );
      return NoValue.INSTANCE;
   }
}
