// AndroidX activity stand-in (MenuHostHelper, kind 19): the menu providers added to the activity.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class ColorSpaceSpec {
    public final int kind;
    public CopyOnWriteArrayList entries;

    public ColorSpaceSpec(int kind) {
        this.kind = kind;
    }
}
