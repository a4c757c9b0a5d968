/*
 * Adapts the platform insets callback to listener. The platform insets are wrapped as u61 for the
 * view and passed to listener.a, and the platform object held in the returned value's l61
 * implementation is handed back.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {

    public final uf0 listener;

    /**
     * The view argument is not stored.
     */
    public InsetsListener(View view, uf0 listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        u61 compat = u61.b(view, windowInsets);
        Object impl = this.listener.a(compat).a;
        l61 platformImpl = impl instanceof l61 ? (l61) impl : null;
        if (platformImpl != null) {
            return platformImpl.c;
        }
        // Reached when the result's implementation is not an l61.
        return null;
    }
}
