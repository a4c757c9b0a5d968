// Initializers of the activities' lazy values, chosen by kind. Kinds 1-4 and 7 are AndroidX
// ComponentActivity's: the fully-drawn reporter (1), view-model factory (2) and the unused one (3)
// have no counterpart here, the back dispatcher (4) is the window's, the saved-state handles (7)
// start as an empty map. Kind 5 is the coogle screen's local preferences.
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public class LazyInit {
    public final int kind;
    /**
     * Read only by kinds 4 and 5, so it must be set before invoke for those kinds.
     */
    public BaseActivity activity;

    public LazyInit(int kind) {
        this.kind = kind;
    }

    /**
     * Every call builds a fresh value: kind 7 a new empty map, kind 5 a new lookup on the
     * activity. Any caching is left to the caller.
     */
    public Object invoke() {
        return valueOf(kind);
    }

    public Object valueOf(int kind) {
        switch (kind) {
            case 4:
                return activity.getOnBackInvokedDispatcher();
            // Kind 5: the coogle screen's local preferences, one file of the app.
            case 5:
                return activity.getSharedPreferences("coogle", Context.MODE_PRIVATE);
            case 7:
                return new LinkedHashMap<>();
            // Any other kind, including 1 to 3 and 6, yields null.
            default:
                return null;
        }
    }
}
