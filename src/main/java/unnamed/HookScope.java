/*
 * Single callback that receives the task's context when a long press fires while the gesture is
 * on.
 */
package unnamed;

import android.content.Context;

/** What the native long-press listener starts. */
public interface HookScope {
    void invoke(Context context);
}
