/*
 * Holds one static flag, which is false until something sets it.
 */
package com.oplusos.systemui.common.feature;

public class CustomizeFeatureOption {
    public static boolean sIsSupportCircleToSearch;
}
