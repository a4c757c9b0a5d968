/*
 * Handles the death of a remote binder: every kind dereferences BinderHolder.instance, which
 * throws if it is null, and then calls BinderCleanup.cleanup(null).
 */
package unnamed;

import android.os.IBinder;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
  public final int kind;

  public BinderDeathRecipient(int kind) {
    this.kind = kind;
  }

  @Override
  public final void binderDied() {
    switch (kind) {
      case 0: {
        BinderHolder.instance.getClass();
        BinderCleanup.cleanup(null);
        break;
      }
      default: {
        BinderHolder.instance.getClass();
        BinderCleanup.cleanup(null);
        break;
      }
    }
  }
}
