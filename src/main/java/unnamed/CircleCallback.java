/*
 * Launches Circle to Search through the platform ContextualSearchManager, using the
 * navigation-handle long-press entry point; if the system service is missing, nothing is launched.
 */
package unnamed;

import android.app.contextualsearch.ContextualSearchManager;
import android.content.Context;

/** Kind 7: starts Circle to Search as a long press of the navigation handle. */
public final class CircleCallback implements HookScope {
    public final int kind;

    public CircleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Context context) {
        ContextualSearchManager manager = context.getSystemService(ContextualSearchManager.class);
        if (manager != null) {
            manager.startContextualSearch(ContextualSearchManager.ENTRYPOINT_LONG_PRESS_NAV_HANDLE);
        }
    }
}
