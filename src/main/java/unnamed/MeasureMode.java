/*
 * Enum-like constant type that passes its name and ordinal straight to EnumBase.
 */
package unnamed;

public final class MeasureMode extends EnumBase {
    public MeasureMode(String str, int i) {
        super(str, i);
    }
}
