// AndroidX activity stand-in: the xgoogle screen's name for SystemBarsImpl.
package unnamed;

import android.view.View;
import android.view.Window;

public class ThemeController extends SystemBarsImpl {
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        apply(statusBarStyle, navigationBarStyle, window, view, statusBarDark, navigationBarDark);
    }

    public void adjustCutout(Window window) {
        adjustWindow(window);
    }
}
