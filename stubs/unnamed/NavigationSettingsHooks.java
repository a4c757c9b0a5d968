// AndroidX lifecycle stand-in (ViewTreeViewModelStoreOwner): the xgoogle screen's name for ModuleEnvironment.find.
package unnamed;

import android.view.View;

public final class NavigationSettingsHooks {
    public static Object findViewModelStoreOwner(View view) {
        return ModuleEnvironment.find(view);
    }
}
