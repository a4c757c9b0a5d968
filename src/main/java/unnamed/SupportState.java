/*
 * Lists the companion root module's states, each with a fixed ready flag; only READY,
 * REBOOT_PENDING and OUTDATED carry true.
 */
package unnamed;

/**
 * State of the companion root module. ready is true where its files are in place, so settings
 * that the companion carries can be written to it.
 */
public enum SupportState {
    UNKNOWN(false),
    CHECKING(false),
    MISSING(false),
    DISABLED(false),
    READY(true),
    REBOOT_PENDING(true),
    INSTALLING(false),
    OUTDATED(true),
    DAMAGED(false);

    public final boolean ready;

    SupportState(boolean ready) {
        this.ready = ready;
    }
}
