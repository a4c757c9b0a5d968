/*
 * Running this on the main thread stores call as SessionHelper.pending, overwriting any call
 * already pending. A null call clears it.
 */
package unnamed;

/** Kind 0: on the main thread, call becomes the pending show-session call. */
public final class PostedCall implements Runnable {
    public final int kind;
    public AssistantCall call;

    public PostedCall(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        SessionHelper.pending = call;
    }
}
