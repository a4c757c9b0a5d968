/*
 * Runs one of two background jobs, chosen by kind, and takes its inputs from loosely typed public
 * fields that the caller fills before the worker runs. Kind 0 measures text inside a nested
 * mutable snapshot, so state written during measurement is applied as one step or thrown away. Any
 * other kind saves a boolean setting, and optionally a companion-ready flag. For the wallet key it
 * may also run a root shell command, then posts the outcome to a UiRunnable on the activity's UI
 * thread. Each branch casts the fields without checks, so they must match the chosen kind before
 * run is called.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Trace;

import io.github.mirelor.coogle.MainActivity;

import java.io.IOException;

public final class BackgroundWorker implements Runnable {

    /**
     * Picks the branch in run: 0 for text measurement, every other value for the settings save.
     */
    public final int kind;
    /**
     * These fields are shared by both kinds. For kind 0 they hold the style spec, density, text,
     * paint config and font resolver; otherwise they hold the activity, preferences, preference
     * key, companion flag and error strings.
     */
    public Object target;
    public Object source;
    public String settingKey;
    public Object extra;
    public Object payload;
    /**
     * For kind 0 this is the measurement flag; otherwise it is the boolean stored under
     * settingKey.
     */
    public boolean enabled;

    public BackgroundWorker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TextStyleSpec textStyleSpec = (TextStyleSpec) this.target;
                DensityScope density = (DensityScope) this.source;
                String text = this.settingKey;
                TextPaintConfig paint = (TextPaintConfig) this.extra;
                FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) this.payload;
                boolean enabled = this.enabled;
                // The outer finally closes this trace section, so it ends even when snapshot
                // creation or measurement throws.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    Snapshot currentSnapshot = SnapshotHolder.currentSnapshot();
                    MutableSnapshot mutableSnapshot = currentSnapshot instanceof MutableSnapshot ? (MutableSnapshot) currentSnapshot : null;
                    // A nested mutable snapshot can only be made from a mutable current snapshot;
                    // a read-only or non-mutable one leaves null here and triggers the exception
                    // below.
                    MutableSnapshot mutableSnapshotCreateNestedMutable = mutableSnapshot == null ? null : mutableSnapshot.createNestedMutable(null, null);
                    if (mutableSnapshotCreateNestedMutable == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // enter makes the nested snapshot current and returns the previous one,
                        // which restore puts back before any apply.
                        Snapshot old = mutableSnapshotCreateNestedMutable.enter();
                        try {
                            MeasureOptions options = MeasureOptions.DEFAULT;
                            Measurer measurer = MeasurerFactory.create(text, ConstraintsHelper.createConstraints(textStyleSpec, density), options, paint, fontFamilyResolver, options, enabled);
                            measurer.measure();
                            measurer.finish();
                        } finally {
                            Snapshot.restore(old);
                        }
                    } catch (Throwable failure) {
                        mutableSnapshotCreateNestedMutable.dispose();
                        throw failure;
                    }
                    try {
                        // Applying publishes the measurement's writes to the parent snapshot, and
                        // check throws if the apply failed; dispose runs either way.
                        mutableSnapshotCreateNestedMutable.applyChanges().check();
                    } finally {
                        mutableSnapshotCreateNestedMutable.dispose();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            }
            default: {
                MainActivity activity = (MainActivity) this.target;
                SharedPreferences preferences = (SharedPreferences) this.source;
                String key = this.settingKey;
                boolean value = this.enabled;
                Boolean companionReady = (Boolean) this.extra;
                ErrorMessages strings = (ErrorMessages) this.payload;
                Object result;
                try {
                    // Both puts share one editor, so the setting and the companion flag are
                    // written by a single commit.
                    SharedPreferences.Editor editor = preferences.edit().putBoolean(key, value);
                    if (companionReady != null) {
                        editor.putBoolean("companion_ready", companionReady.booleanValue());
                    }
                    // commit is synchronous and returns false when the write fails. That becomes
                    // an IOException with the save-failed text, which the catch below turns into a
                    // failure result instead of letting it escape.
                    if (!editor.commit()) {
                        throw new IOException(strings.saveFailed);
                    }
                    // result starts as success, and only the catch below replaces it.
                    result = NoValue.INSTANCE;
                    // Only the wallet key has a system side effect, and only when
                    // SystemUiHooks.isMiuiOs() returns true.
                    if (ObjectUtils.areEqual(key, "wallet")) {
                        if (SystemUiHooks.isMiuiOs()) {
                            Object outcome;
                            try {
                                // Points the double-press power key at the wallet, remembering the previous action, or restores it
                                if (value) {
                                    CompanionModuleUtils.runRootCommand("cur=$(settings get system double_click_power_key); [ \"$cur\" = launch_QAW_wallet ] || echo \"$cur\" > /data/adb/coogle_double_click_power_key; settings put system double_click_power_key launch_QAW_wallet", 20);
                                } else {
                                    CompanionModuleUtils.runRootCommand("prev=$(cat /data/adb/coogle_double_click_power_key 2>/dev/null); [ -n \"$prev\" ] && [ \"$prev\" != null ] || prev=none; settings put system double_click_power_key \"$prev\"; rm -f /data/adb/coogle_double_click_power_key", 20);
                                }
                                outcome = NoValue.INSTANCE;
                            } catch (Throwable error) {
                                outcome = SystemUiHooks.toFailure(error);
                            }
                            // The preference is already committed by now, so a root failure
                            // reports an error while the stored value stays changed.
                            if (ResultUtils.exceptionOrNull(outcome) != null) {
                                throw new IOException(strings.rootFailed);
                            }
                        }
                    }
                } catch (Throwable failure) {
                    result = SystemUiHooks.toFailure(failure);
                }
                // The UI runnable gets the key, value, result and strings so it can report the
                // outcome; runOnUiThread moves that work to the main thread.
                UiRunnable uiRunnable = new UiRunnable();
                uiRunnable.activity = activity;
                uiRunnable.key = key;
                uiRunnable.result = result;
                uiRunnable.value = value;
                uiRunnable.strings = strings;
                activity.runOnUiThread(uiRunnable);
                return;
            }
        }
    }
}
