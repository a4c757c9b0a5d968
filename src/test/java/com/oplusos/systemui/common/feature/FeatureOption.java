/*
 * init clears the circle-to-search flag, and isExpRegion always answers false.
 */
package com.oplusos.systemui.common.feature;

public class FeatureOption {
    public static void init() {
        CustomizeFeatureOption.sIsSupportCircleToSearch = false;
    }

    public static boolean isExpRegion() {
        return false;
    }
}
