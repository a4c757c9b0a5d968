// Compose stand-in (Composer.Empty), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public final class ComposerSlots {
    public static final SlotMarker empty = new SlotMarker();
}
