/*
 * Exposes a zero constant; class initialization also constructs an unkept IntStore(0).
 */
package unnamed;

public abstract class DefaultValues
{
    public static final int DEFAULT_VALUE;
    
    static {
        DEFAULT_VALUE = 0;
        new IntStore(0);
    }
}
