// AndroidX lifecycle stand-in (SavedStateHandlesProvider). No saved-state handle is ever made here,
// so its saved state is empty.
package unnamed;

import android.os.Bundle;

public class HandlesProvider implements StateSource {
    public StateRegistry registry;
    public LazyValue handles;

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
