/*
 * Static wrappers for View translation-callback calls and SoundEffectConstants focus lookups;
 * setTranslationCallback always installs w7.a. These platform methods need API level 31, so
 * callers must guard them.
 */
package unnamed;

import android.view.SoundEffectConstants;
import android.view.View;

public abstract class ViewTranslationHelper {
    public static final void clearTranslationCallback(View view) {
        view.clearViewTranslationCallback();
    }

    public static final int getFocusSoundEffect(int direction, boolean repeating) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, repeating);
    }

    public static final void setTranslationCallback(View view) {
        view.setViewTranslationCallback(w7.a);
    }
}
