/*
 * Wraps platform WindowInsets behind an InsetsDelegate, with equality and hashing passed on to
 * that delegate. create builds the wrapper and its delegate together, and when the view is
 * attached it copies the root insets, root view bounds and system UI visibility into the delegate.
 * subtractInsets shrinks each side by a given amount, clamped at zero.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = PlatformInsetsDelegate.CONSUMED;
    public InsetsDelegate impl;

    public static InsetValues subtractInsets(InsetValues insets, int left, int top, int right, int bottom) {
        // Example: a left inset of 10 minus 24 gives 0, not -14.
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        // Reuse the original instance when nothing changed
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            return insets;
        }
        return InsetValues.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsCompat create(View view, WindowInsets windowInsets) {
        // Null insets fail here with NullPointerException before anything is built.
        Objects.requireNonNull(windowInsets);
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat();
        InsetsDelegate delegate = new PlatformInsetsDelegate(windowInsetsCompat, windowInsets);
        windowInsetsCompat.impl = delegate;
        if (view != null) {
            // Root data is copied only for an attached view; for a null or detached view, the
            // delegate holds only the insets passed in.
            if (view.isAttachedToWindow()) {
                int supportFlags = ViewSupport.flags;
                delegate.setRootInsets(ViewInsetsHelper.getRootInsets(view));
                delegate.copyRootViewBounds(view.getRootView());
                delegate.setSystemUiVisibility(view.getWindowSystemUiVisibility());
            }
        }
        return windowInsetsCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        InsetsDelegate delegate = this.impl;
        // A wrapper with no delegate hashes to 0.
        if (delegate == null) {
            return 0;
        }
        return delegate.hashCode();
    }
}
