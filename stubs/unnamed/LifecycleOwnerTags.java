// AndroidX lifecycle stand-in (ViewTreeLifecycleOwner): the owner tagged on a view or its nearest tagged parent.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class LifecycleOwnerTags {
    public static Object find(View view) {
        return findTag(view, 2131034216);
    }

    public static Object findTag(View view, int key) {
        while (view != null) {
            Object owner = view.getTag(key);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
