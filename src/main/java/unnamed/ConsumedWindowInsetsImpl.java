/*
 * Window-insets implementation whose class initializer passes WindowInsets.CONSUMED to
 * InsetsCompat.applyInsets once, and whose onViewAttached does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ConsumedWindowInsetsImpl extends BaseWindowInsetsImpl
{
    static {
        InsetsCompat.applyInsets(null, WindowInsets.CONSUMED);
    }
    
    public ConsumedWindowInsetsImpl(final InsetsCompat insetsCompat, final WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }
    
    @Override
    public final void onViewAttached(final View view) {
    }
}
