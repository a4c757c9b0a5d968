// AndroidX lifecycle stand-in (ViewTreeViewModelStoreOwner): the xgoogle screen's lookup, the same as ModuleEnvironment.find.
package unnamed;

import android.view.View;

public final class ViewTreeViewModelStoreOwner {
    public static Object findViewModelStoreOwner(View view) {
        return ModuleEnvironment.find(view);
    }
}
