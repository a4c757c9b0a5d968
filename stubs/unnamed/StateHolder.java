// Compose stand-in: a snapshot state (Compose's MutableState). A read during a content run marks the
// running host; setting a different value runs that host's content again on the main thread.
package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class StateHolder {
    public volatile Object value;
    public final Set<ComposeHostView> readers = new CopyOnWriteArraySet<>();

    public StateHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        ComposeHostView host = ComposeHostView.running;
        if (host != null) {
            readers.add(host);
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) {
            return;
        }
        value = newValue;
        for (ComposeHostView host : readers) {
            host.scheduleRun();
        }
    }
}
