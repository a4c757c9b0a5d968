/*
 * A Runnable with two kinds. activity must be set before the task is posted, because run reads it
 * without a null check.
 */
package unnamed;

import io.github.mirelor.coogle.MainActivity;

/**
 * Work posted to the coogle activity's UI thread. Kind 1, two seconds after create: a service that
 * has not answered by then no longer keeps the screen at Connecting… (the features are refreshed
 * without it). Kind 2, after the service died: loads without a service.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public MainActivity activity;

    public PostedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 1: {
                // A destroyed activity is skipped. If loading is still true, no service answer
                // came within the delay, so the features are refreshed without it.
                if (!activity.isDestroyed() && activity.getState().loading) {
                    activity.refreshFeatures();
                }
                return;
            }
            // Every kind other than 1 lands here. The null argument loads the preferences without
            // a service.
            default: {
                activity.loadPreferences(null);
                return;
            }
        }
    }
}
