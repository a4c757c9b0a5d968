/*
 * A Runnable that starts the stored pending intent through the stored tile service; service and
 * pendingIntent must be set before run.
 */
package unnamed;

import android.app.PendingIntent;
import android.service.quicksettings.TileService;

/**
 * Work a tile service runs once the device is unlocked. Kind 3 (the Lens tile's click) starts the
 * pending intent and collapses the quick-settings panel.
 */
public final class TileAction implements Runnable {
    public final int kind;
    public TileService service;
    public PendingIntent pendingIntent;

    public TileAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind falls to the default branch, so kind does not change what run does.
        switch (this.kind) {
            default: {
                this.service.startActivityAndCollapse(this.pendingIntent);
                return;
            }
        }
    }
}
