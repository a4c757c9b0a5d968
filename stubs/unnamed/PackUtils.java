// Compose stand-in: two values packed into one long, the first in the high 32 bits, the float's bits in the low ones.
package unnamed;

public final class PackUtils {
    public static long packSize(long first, float second) {
        return first << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
    }
}
