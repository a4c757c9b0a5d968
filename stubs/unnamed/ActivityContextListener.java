// AndroidX activity stand-in: the xgoogle screen's name for ContextListener.
package unnamed;

public class ActivityContextListener extends ContextListener {
}
