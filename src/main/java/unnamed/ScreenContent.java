/*
 * Attaches a new LayoutCallback to this node under ModuleRegistry.CONTENT_KEY, from both onSetup
 * and registerContent. The two methods differ only in the number given to the callback, 18 and 19.
 */
package unnamed;


public final class ScreenContent extends LayoutNodeBase implements FocusTargetNode {
    public LayoutCallback layoutCallback;

    @Override
    public final void onSetup(SetupContext context) {
        ModuleRegistry key = ModuleRegistry.CONTENT_KEY;
        LayoutCallback callback = new LayoutCallback(18);
        NodeUtils.attach(this, key, callback);
    }

    @Override
    public final void registerContent() {
        NodeUtils.attach(this, ModuleRegistry.CONTENT_KEY, new LayoutCallback(19));
    }
}
