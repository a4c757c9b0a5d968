/*
 * Contract for placing children of given sizes within a total size and layout direction, writing
 * each start into outPositions; spacing defaults to 0.
 */
package unnamed;

public interface Arrangement {
    default float getSpacing() {
        return 0.0f;
    }

    void arrange(h90 scope, int totalSize, int[] sizes, k30 layoutDirection, int[] outPositions);
}
