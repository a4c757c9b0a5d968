// Collection, throwable and Compose helpers under the names the code calls. runContent and popNode
// serve SystemUiHooks' Compose internals, which no screen or hook runs.
package unnamed;

public final class CollectionUtils {
    // The stand-in has no Compose layout to run a row's content in.
    public static void runContent(Modifier modifier, ComposableFunction content, Composer composer, int changed) {
    }

    public static ModifierNode popNode(NodeStack stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        ModifierNode node = stack.items[--stack.size];
        stack.items[stack.size] = null;
        return node;
    }

    public static void addSuppressed(Throwable failure, Throwable suppressed) {
        failure.addSuppressed(suppressed);
    }

    // The elements in iteration order, without repeats (the xgoogle screen's calls).
    public static java.util.Set toSet(Iterable elements) {
        java.util.Set set = new java.util.LinkedHashSet<>();
        for (Object element : elements) {
            set.add(element);
        }
        return set;
    }

    // A new list of the elements in iteration order.
    public static java.util.List toList(Iterable elements) {
        java.util.List list = new java.util.ArrayList<>();
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }
}
