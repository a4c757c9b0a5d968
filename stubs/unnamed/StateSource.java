// AndroidX saved-state stand-in (SavedStateProvider): a source whose state can be saved into a Bundle.
package unnamed;

import android.os.Bundle;

public interface StateSource {
    Bundle saveState();
}
