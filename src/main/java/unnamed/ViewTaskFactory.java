// The xgoogle screen's name for LazyInit: kinds 1-4 are LazyInit's, kind 8 is LazyInit's kind 7.
package unnamed;

public class ViewTaskFactory extends LazyInit {
    public BaseActivity target;

    public ViewTaskFactory(int kind) {
        super(kind);
    }

    @Override
    public Object invoke() {
        // Stores target in the inherited activity field before branching; target must be set
        // before invoke is called.
        activity = target;
        switch (kind) {
            case 7:
                // The xgoogle screen's local preferences: language, look, the local copies of the
                // features and the scope asks made.
                return target.getSharedPreferences("xgoogle", android.content.Context.MODE_PRIVATE);
            case 8:
                // Kind 8 is passed to valueOf as 7, so both kinds give the same result.
                return valueOf(7);
            default:
                return valueOf(kind);
        }
    }
}
