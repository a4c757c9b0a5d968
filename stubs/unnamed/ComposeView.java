// Compose stand-in: the xgoogle screen's name for ComposeHostView (Compose's ComposeView).
package unnamed;

import android.content.Context;

public class ComposeView extends ComposeHostView {
    public ComposeView(Context context) {
        super(context);
    }
}
