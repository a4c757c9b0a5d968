// AndroidX activity stand-in: the context listener that restores the activity-result registry from
// saved state. The stand-in keeps no saved state, so there is nothing to restore.
package unnamed;

public class ContextListener {
    public BaseActivity activity;

    public void onContextAvailable(BaseActivity context) {
    }
}
