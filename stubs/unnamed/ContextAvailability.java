// AndroidX activity stand-in (ContextAwareHelper): the context once available and the listeners waiting for it.
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class ContextAvailability {
    public CopyOnWriteArraySet listeners;
    public BaseActivity activity;
}
