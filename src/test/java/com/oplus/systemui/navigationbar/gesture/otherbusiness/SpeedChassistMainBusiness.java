/*
 * Counts each onLongPressed call in presses, starting from zero.
 */
package com.oplus.systemui.navigationbar.gesture.otherbusiness;

public class SpeedChassistMainBusiness {
    public int presses;

    public void onLongPressed() {
        presses++;
    }
}
