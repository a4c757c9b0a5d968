/*
 * Lets a caller ask an implementing object, through isReady, whether it is ready.
 */
package unnamed;

public interface Hideable {

    boolean isReady();

}
