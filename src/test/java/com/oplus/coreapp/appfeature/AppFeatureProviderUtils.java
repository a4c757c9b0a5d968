/*
 * isFeatureSupport ignores its argument and answers false for every feature.
 */
package com.oplus.coreapp.appfeature;

public class AppFeatureProviderUtils {
    public static boolean isFeatureSupport(String feature) {
        return false;
    }
}
