/*
 * registerObservers takes a callback and does nothing with it.
 */
package com.oplus.systemui.navigationbar.gesture.otherbusiness.circlesearch;

public class CircleToSearchManager {
    public void registerObservers(Runnable onChange) {
    }
}
