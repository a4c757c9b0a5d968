/*
 * isBreenoAsVoiceAssistant always answers true and reads no state.
 */
package com.oplusos.systemui.common.feature;

public class ShutdownFeatureOption {
    public static boolean isBreenoAsVoiceAssistant() {
        return true;
    }
}
