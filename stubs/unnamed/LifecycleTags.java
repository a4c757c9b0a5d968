// AndroidX saved-state stand-in: the xgoogle screen's name for SavedStateOwnerTags.
package unnamed;

import android.view.View;

public final class LifecycleTags {
    public static Object findSavedStateOwner(View view) {
        return SavedStateOwnerTags.find(view);
    }
}
