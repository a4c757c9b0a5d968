/*
 * Window helpers that compute the height left after system bars and forward fit-insets settings to
 * layout params.
 */
package unnamed;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowMetricsHelper {
    public static final WindowMetricsHelper INSTANCE = new WindowMetricsHelper();

    public final int getAvailableHeight(Window window) {
        WindowMetrics currentWindowMetrics = window.getWindowManager().getCurrentWindowMetrics();
        // Only system-bar insets count here, so keyboard and cutout insets do not reduce the
        // height.
        Insets insets = currentWindowMetrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
        // Example: bounds 2400 px high, with a 100 px top inset and a 50 px bottom inset, give
        // 2250.
        return currentWindowMetrics.getBounds().height() - (insets.top + insets.bottom);
    }

    public final void applyFitInsetsSides(WindowManager.LayoutParams params, int sides) {
        params.setFitInsetsSides(sides);
    }

    public final void applyFitInsetsTypes(WindowManager.LayoutParams params, int types) {
        params.setFitInsetsTypes(types);
    }
}
