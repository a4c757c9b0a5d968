// Compose stand-in (the composer's empty-slot marker), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class SlotMarker {
}
