// Compose stand-in (SaveableStateRegistry): restored values and value providers by key; a value can
// be saved when a Bundle can hold it.
package unnamed;

import android.os.Parcelable;

import java.io.Serializable;

public class SaveableRegistryHolder {
    public KeyValueMap restoredValues;
    public KeyValueMap valueProviders;

    public boolean canBeSaved(Object value) {
        // Skips Compose's special checks of snapshot states and lambdas.
        return value instanceof Serializable || value instanceof Parcelable || value instanceof CharSequence;
    }
}
