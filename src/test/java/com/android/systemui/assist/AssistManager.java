/*
 * startAssist$1 returns "international" when isExpRegion, called through XposedModule.call, yields
 * true, and "domestic" otherwise; a null result would throw on unboxing.
 */
package com.android.systemui.assist;

import android.app.ActivityManager;
import android.os.Bundle;

import com.oplusos.systemui.common.feature.FeatureOption;

import io.github.libxposed.api.XposedModule;

/** Its route asks FeatureOption.isExpRegion as a hooked process would (through the host). */
public class AssistManager {
    ActivityManager mActivityManager;

    public String startAssist$1(Bundle args) throws NoSuchMethodException {
        return (Boolean) XposedModule.call(FeatureOption.class.getMethod("isExpRegion"), null) ? "international" : "domestic";
    }
}
