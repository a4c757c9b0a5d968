/*
 * Pairs the controller object with its add and remove methods and the proxy they take;
 * LockTaskState reads attached under this object's lock.
 */
package unnamed;

import java.lang.reflect.Method;

/** The module's long-press listener on the native home handle controller. */
public final class NativeListenerBinding {
    public Object target;
    public Method addMethod;
    public Method removeMethod;
    public Object proxy;
    public boolean attached;
}
