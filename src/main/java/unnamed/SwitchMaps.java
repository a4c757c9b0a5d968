package unnamed;

/**
 * Branch numbers of MainActivity.describeError, indexed by an error kind's ordinal
 * (StringFormatter.ordinal).
 */
public final class SwitchMaps {
    public static final int[] errorTypeACases = {1, 2, 3, 4};
    public static final int[] errorTypeBCases = {1, 2, 3};
}
