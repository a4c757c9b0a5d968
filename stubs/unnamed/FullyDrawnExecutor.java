// AndroidX activity stand-in (ReportFullyDrawnExecutor): the activity and its fully-drawn deadline.
package unnamed;

public class FullyDrawnExecutor {
    public BaseActivity activity;
    public long endTime;
}
