/*
 * Declares a single method that takes a change callback to register.
 */
package com.oplus.systemui.navigationbar.gesture.otherbusiness.circlesearch;

public interface CircleObservers {
    void registerObservers(Runnable onChange);
}
