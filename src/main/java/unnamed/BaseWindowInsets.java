/*
 * Wraps a platform WindowInsets, passing consume and isConsumed through to it and wrapping consume
 * results in an InsetsWrapper with no owner. Stable insets are read into an EdgeInsets once and
 * cached on this object.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class BaseWindowInsets extends WindowInsetsImpl {

   /**
    * Filled by the first getStableInsets and reused by later calls.
    */
   public EdgeInsets stableInsetsCache = null;

   public BaseWindowInsets(InsetsWrapper insetsWrapper, WindowInsets windowInsets) {
      super(insetsWrapper, windowInsets);
   }

   @Override
   public InsetsWrapper consumeStableInsets() {
      // Consuming returns a new wrapper, and this object's cache keeps the values from before the
      // consume.
      return InsetsWrapper.create(null, platformInsets.consumeStableInsets());
   }

   @Override
   public InsetsWrapper consumeSystemWindowInsets() {
      return InsetsWrapper.create(null, platformInsets.consumeSystemWindowInsets());
   }

   @Override
   final public EdgeInsets getStableInsets() {
      if (stableInsetsCache == null) {
         WindowInsets windowInsets = platformInsets;
         stableInsetsCache = EdgeInsets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
      }
      return stableInsetsCache;
   }

   @Override
   public boolean isConsumed() {
      return platformInsets.isConsumed();
   }
}
