/*
 * Holds two statics created when the class initializes: a SharedInstance and a lazy value built by
 * ValueFactory kind 15.
 */
package unnamed;


public abstract class SharedHolder {
  public static final LazyValue lazyValue = SuspendUtilsKt.lazy(new ValueFactory(15));
  public static final SharedInstance instance;

  static {
    SharedInstance created = new SharedInstance();
    instance = created;
  }
}
