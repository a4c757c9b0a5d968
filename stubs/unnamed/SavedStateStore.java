// AndroidX activity stand-in: the xgoogle screen's name for ColorSpaceSpec (the menu providers).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class SavedStateStore extends ColorSpaceSpec {
    public CopyOnWriteArrayList items;

    public SavedStateStore(int kind) {
        super(kind);
    }
}
