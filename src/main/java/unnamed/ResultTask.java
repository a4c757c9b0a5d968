/*
 * The fields describe one attempt's outcome and must be set before run. run acts only on the call
 * still pending for that callback.
 */
package unnamed;

import android.util.Log;

/** Kind 1: a pending show-session call whose first attempt failed is made again. */
public final class ResultTask implements Runnable {
    public final int kind;
    public Object value;
    public Throwable error;
    public boolean success;

    public ResultTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        AssistantCall call = SessionHelper.pending;
        // value is compared by identity. A pending call that has been replaced, or a success with
        // no error, is left alone.
        if (call == null || call.callback != value || (success && error == null)) {
            return;
        }
        // pending is cleared before redispatch, so this path retries a call at most once even when
        // redispatch throws. A failed retry is only logged.
        SessionHelper.pending = null;
        try {
            call.redispatch();
        } catch (ReflectiveOperationException | RuntimeException failure) {
            CompanionModuleUtils.logToXposed(Log.WARN, "AssistantBridge-Assistant", "Could not show the assistant session again", failure);
        }
    }
}
