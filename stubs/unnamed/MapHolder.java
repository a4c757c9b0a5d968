// Compose stand-in: holds the KeyValueMap that a MapAdapter shows as a java.util.Map.
package unnamed;

public class MapHolder {
    public KeyValueMap map;
}
