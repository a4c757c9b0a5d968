// Compose helpers under the names the code calls: runContent and popNode serve SystemUiHooks'
// Compose internals, which no screen or hook runs.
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
}
