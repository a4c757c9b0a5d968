/*
 * Counts each onChange call in resets and ignores selfChange.
 */
package com.oplus.systemui.shutdown.observer;

public class AssistSettingObserver {
    public int resets;

    public void onChange(boolean selfChange) {
        resets++;
    }
}
