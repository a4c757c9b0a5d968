// Compose stand-in: state creation (mutableStateOf), Kotlin's setOf, and the text measurer factory
// that BackgroundWorker kind 0 names.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MeasurerFactory {
    public static StateHolder stateOf(Object value) {
        return new StateHolder(value);
    }

    // Keeps the elements' order, as Kotlin's setOf does.
    public static Set setOf(Object[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }

    public static Measurer create(String text, long constraints, MeasureOptions style, TextPaintConfig paint, FontFamilyResolver fontFamilyResolver, MeasureOptions options, boolean enabled) {
        // Ignores all its arguments and returns a measurer that lays out nothing.
        return new Measurer();
    }
}
