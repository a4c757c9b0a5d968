// AndroidX saved-state stand-in (ViewTreeSavedStateRegistryOwner): the owner tagged on a view or its nearest tagged parent.
package unnamed;

import android.view.View;

public final class SavedStateOwnerTags {
    public static Object find(View view) {
        return LifecycleOwnerTags.findTag(view, 2131034219);
    }
}
