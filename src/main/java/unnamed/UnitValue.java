/*
 * Re-exports NoValue.INSTANCE, so both names refer to one object.
 */
package unnamed;

/**
 * The xgoogle screen's and HookDispatcher's name of NoValue.
 */
public final class UnitValue {
    public static final NoValue INSTANCE = NoValue.INSTANCE;
}
