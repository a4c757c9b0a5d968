/*
 * isGestureSideMode always reports true, so side gesture mode reads as on.
 */
package com.oplus.systemui.navigationbar.utils;

public class NavBarUtils {
    public static boolean isGestureSideMode() {
        return true;
    }
}
