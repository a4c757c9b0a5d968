// AndroidX lifecycle stand-in: the xgoogle screen's name for HandlesProvider.
package unnamed;

public class SavedStateController extends HandlesProvider {
    public Lazy handlesLazy;
}
