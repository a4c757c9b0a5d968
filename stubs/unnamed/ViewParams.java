// AndroidX activity stand-in: the xgoogle screen's name for ContentDefaults.
package unnamed;

import android.view.ViewGroup;

public final class ViewParams {
    public static final ViewGroup.LayoutParams DEFAULT_PARAMS = ContentDefaults.LAYOUT_PARAMS;
}
