// AndroidX saved-state stand-in: the xgoogle screen's name for NavRedirectHook (the attach callback).
package unnamed;

public class ContextBinder extends NavRedirectHook {
    public BaseActivity owner;

    public ContextBinder(int kind) {
        super(kind);
    }
}
