// AndroidX activity stand-in: the xgoogle screen's name for FullyDrawnExecutor.
package unnamed;

public class DelayedReadyTimer extends FullyDrawnExecutor {
    public long deadline;
}
