/*
 * Reacts to a watched setting change. For which 0 it first re-reads the system setting
 * quick_turn_on_voice_assistant into ModuleRegistry.quickVoiceEnabled, and then it calls
 * ModuleRegistry.refresh with the stored instance and context. Callbacks arrive through the
 * Handler given to the constructor.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

/** Refreshes the power-button UI when the quick voice (0) or the international (1) setting changes. */
public final class SettingChangeObserver extends ContentObserver {
    public final Object instance;
    public final Context context;
    public final int which;

    public SettingChangeObserver(Handler handler, Object instance, Context context, int which) {
        super(handler);
        this.instance = instance;
        this.context = context;
        this.which = which;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The flag is updated before refresh so that refresh sees the new value. A missing setting
        // counts as 1, so enabled, and any non-zero value also means enabled. Any which other than
        // 0 skips this read and only refreshes.
        if (which == 0) {
            ModuleRegistry.quickVoiceEnabled = Settings.System.getInt(context.getContentResolver(), "quick_turn_on_voice_assistant", 1) != 0;
        }
        ModuleRegistry.refresh(instance, context);
    }
}
