// Compose stand-in: mutableStateOf (the xgoogle screen's name for MeasurerFactory.stateOf), setOf and the view-tree lifecycle owner lookup.
package unnamed;

import android.view.View;

import java.util.Set;

public final class StateUtils {
    public static MutableStateFlow mutableStateOf(Object value) {
        return new MutableStateFlow(value);
    }

    public static Set setOf(Object[] elements) {
        return MeasurerFactory.setOf(elements);
    }

    public static Object findLifecycleOwner(View view) {
        return LifecycleOwnerTags.find(view);
    }
}
