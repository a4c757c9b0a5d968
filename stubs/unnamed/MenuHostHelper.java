// AndroidX activity stand-in (MenuHostHelper, kinds 19 and 21): the menu providers added to the activity.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final int kind;
    public CopyOnWriteArrayList entries;

    public MenuHostHelper(int kind) {
        this.kind = kind;
    }
}
