// AndroidX activity stand-in: ComponentActivity's own lifecycle observers. Kind 0 cancels the
// window's pending input events on stop; kind 1 forgets the available context on destroy.
package unnamed;

import android.view.View;

public class LifecycleCallback implements LifecycleTracker.Observer {
    public final int kind;
    public BaseActivity activity;

    public LifecycleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(BaseActivity owner, LifecyclePhase previous, LifecyclePhase state) {
        switch (kind) {
            case 0: {
                View decorView = activity.getWindow() == null ? null : activity.getWindow().peekDecorView();
                if (previous == LifecyclePhase.STARTED && state == LifecyclePhase.CREATED && decorView != null) {
                    decorView.cancelPendingInputEvents();
                }
                return;
            }
            default: {
                // Only forgets the context; ComponentActivity on destroy also clears the
                // view-model store unless the configuration is changing.
                if (state == LifecyclePhase.DESTROYED) {
                    activity.contextAvailability().activity = null;
                }
                return;
            }
        }
    }
}
