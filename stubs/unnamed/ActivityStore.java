// AndroidX activity stand-in: the xgoogle screen's name for ContextAvailability.
package unnamed;

public class ActivityStore extends ContextAvailability {
}
