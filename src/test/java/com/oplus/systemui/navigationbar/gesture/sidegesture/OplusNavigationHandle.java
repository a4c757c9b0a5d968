/*
 * Holds two flags, inGestureXRange starting true, and two anonymous objects with empty gesture
 * methods; shouldHandlePress always returns false whatever the flags hold.
 */
package com.oplus.systemui.navigationbar.gesture.sidegesture;

public class OplusNavigationHandle {
    public boolean isKeyguardShowing;
    public boolean inGestureXRange = true;
    // Compiled as OplusNavigationHandle$1 and $2, the gesture listeners.
    final Object gestures = new Object() {
        public void onLongPress() {
        }
    };
    final Object longPress = new Object() {
        public void onShowPress() {
        }
    };

    public boolean shouldHandlePress() {
        return false;
    }
}
