// Compose stand-in: the xgoogle screen's name for StateHolder (a snapshot state).
package unnamed;

public class MutableStateFlow extends StateHolder {
    public MutableStateFlow(Object value) {
        super(value);
    }
}
