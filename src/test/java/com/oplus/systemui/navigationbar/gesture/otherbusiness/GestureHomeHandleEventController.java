/*
 * One shared instance keeps the long-click listeners in the order they were added, and the list is
 * public so tests can inspect or fire them.
 */
package com.oplus.systemui.navigationbar.gesture.otherbusiness;

import java.util.ArrayList;
import java.util.List;

public class GestureHomeHandleEventController {
    public static final GestureHomeHandleEventController INSTANCE = new GestureHomeHandleEventController();
    public final List<HomeHandleTouchEvent> listeners = new ArrayList<>();

    public interface HomeHandleTouchEvent {
        void onLongPressed();
    }

    public void addHomeHandlerLongClickListener(HomeHandleTouchEvent listener) {
        // Duplicates are added as separate entries, and remove then drops only the first equal
        // one.
        listeners.add(listener);
    }

    public void removeHomeHandlerLongClickListener(HomeHandleTouchEvent listener) {
        listeners.remove(listener);
    }
}
