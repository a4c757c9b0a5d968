/*
 * loadAppFeature clears the static assistant-support flag, which also starts false.
 */
package com.oplusos.systemui.common.feature;

public class QSFeatureOption {
    public static boolean isGoogleAssistantSupport;

    public static void loadAppFeature() {
        isGoogleAssistantSupport = false;
    }
}
