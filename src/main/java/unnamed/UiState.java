/*
 * Immutable holder of the screen's ten values. Every change builds a new instance through copy,
 * whose bit mask chooses which values are kept from the old state and which come from the
 * arguments.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The coogle screen's whole state, replaced as a whole. connected: remote preferences are open;
 * features: each feature key's switch; checking: an assistant check runs; launcherHidden: the
 * launcher alias is disabled; errorType and message: the dialog shown; loading: the service has
 * not answered yet (the status shows Connecting…).
 */
public final class UiState {
    // The feature switches in screen order; each is a remote preference of that name.
    public static final List FEATURE_KEYS = List.of("hey_google", "lens", "live_translate", "navigation", "wallet",
            "lockscreen_shortcuts", "search_bar", "google_entry");

    public final boolean connected;
    /**
     * Stored as given and never copied here, so a change needs a new map, as UiRunnable builds
     * one.
     */
    public final Map features;
    public final boolean checking;
    public final AssistantInfo assistant;
    public final CheckStatus checkStatus;
    public final boolean launcherHidden;
    public final ErrorType errorType;
    public final String message;
    public final Language language;
    public final boolean loading;

    /**
     * Stores every argument unchecked, so null maps or null enum values pass through.
     */
    public UiState(boolean connected, Map features, boolean checking, AssistantInfo assistant, CheckStatus checkStatus,
            boolean launcherHidden, ErrorType errorType, String message, Language language, boolean loading) {
        this.connected = connected;
        this.features = features;
        this.checking = checking;
        this.assistant = assistant;
        this.checkStatus = checkStatus;
        this.launcherHidden = launcherHidden;
        this.errorType = errorType;
        this.message = message;
        this.language = language;
        this.loading = loading;
    }

    /**
     * A copy with the given values where the mask bit of the argument's place (0 to 8) is clear;
     * a set bit keeps the old value. Bit 9 set keeps loading; clear, loading ends (false).
     * Example: mask 959 replaces only errorType.
     */
    public static UiState copy(UiState state, boolean connected, Map features, boolean checking,
            AssistantInfo assistant, CheckStatus checkStatus, boolean launcherHidden, ErrorType errorType,
            String message, Language language, int mask) {
        // Mask 0 takes every argument and ends loading. Mask 1023 gives a copy equal in every
        // value to state. Loading is true only when bit 9 is set and state.loading was already
        // true, so copy never switches loading on. Bits above 9 have no effect.
        return new UiState((mask & 1) != 0 ? state.connected : connected,
                (mask & 2) != 0 ? state.features : features,
                (mask & 4) != 0 ? state.checking : checking,
                (mask & 8) != 0 ? state.assistant : assistant,
                (mask & 16) != 0 ? state.checkStatus : checkStatus,
                (mask & 32) != 0 ? state.launcherHidden : launcherHidden,
                (mask & 64) != 0 ? state.errorType : errorType,
                (mask & 128) != 0 ? state.message : message,
                (mask & 256) != 0 ? state.language : language,
                (mask & 512) != 0 && state.loading);
    }
}
