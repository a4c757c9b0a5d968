package unnamed;

/**
 * Exposes a scale, an offset and whether it is active.
 */
public interface SizeProvider {

    public float getScale();
    public boolean isActive();
    public float getOffset();
}
