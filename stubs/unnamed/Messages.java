// Compose stand-in: the message for a value that the saveable-state registry cannot save.
package unnamed;

public final class Messages {
    public static String cannotSave(Object value) {
        return value + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle.";
    }
}
