/*
 * Error-kind ordinals index these arrays: ordinal 0 gives branch 1, and each later ordinal gives
 * one higher.
 */
package unnamed;

/**
 * Branch numbers of MainActivity.describeError, indexed by an error kind's ordinal
 * (StringFormatter.ordinal).
 */
public final class SwitchMaps {
    public static final int[] installErrorCases = {1, 2, 3, 4};
    public static final int[] checkErrorCases = {1, 2, 3};
}
