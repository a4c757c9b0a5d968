/*
 * Re-runs the stored AssistantConfig whenever the watched setting changes, and does nothing while
 * none is stored.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/** Makes the last corner-assist call again when its setting changes. */
public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        // Read once into a local, so a concurrent write between the null check and run cannot make
        // the call fail.
        AssistantConfig config = AssistantRegistry.config;
        if (config != null) {
            config.run();
        }
    }
}
