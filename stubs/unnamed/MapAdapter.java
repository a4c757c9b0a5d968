// Compose stand-in (ScatterMap.asMap()): a read-only java.util.Map view of a KeyValueMap.
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

public class MapAdapter extends AbstractMap {
    public MapHolder delegate;

    @Override
    public Set entrySet() {
        return delegate.map.asMap().entrySet();
    }
}
