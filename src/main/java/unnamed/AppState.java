/*
 * Holds one immutable snapshot of the xgoogle screen; each change builds the next snapshot with
 * copy, passing only the fields it alters.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Everything the xgoogle screen shows. MainActivity replaces it as a whole through copy, whose
 * mask has a bit per field in declaration order (bit 0 connected ... bit 14 awaitingService): a
 * set bit keeps the current value, a clear bit takes the argument. awaitingService has no
 * argument; a clear bit 14 sets it false, which loadFeatures does once the service has answered.
 */
public final class AppState {
    /** The feature keys, in the order the screen lists them; the hooks read the same keys. */
    public static final List<String> FEATURE_KEYS = List.of("hey_google", "circle_long_press", "circle_side_hold",
            "circle_double_tap", "circle_vibrate", "navigation", "lens", "camera_lens", "live_translate", "wallet",
            "search_bar", "google_entry");

    public final boolean connected;
    /**
     * A raw map keyed by the FEATURE_KEYS strings; CheckRunnable passes it to
     * ScopeRefreshTask.missingPackages together with the service's scopes.
     */
    public final Map features;
    public final boolean busy;
    public final boolean grantingScopes;
    public final List missingScopeApps;
    /**
     * The xgoogle status check sets READY when every line passed and FAILED otherwise.
     */
    public final CheckStatus checkStatus;
    /**
     * The check lines joined by newlines, one per check, as CheckRunnable.check builds them.
     */
    public final String checkReport;
    public final AssistantState assistant;
    /**
     * Its ready flag decides the companion line of the status check, and whether that check
     * passes, when a feature needs it.
     */
    public final SupportState supportState;
    public final boolean launcherHidden;
    public final ActionKind action;
    public final String errorMessage;
    public final Language language;
    public final ThemeSettings look;
    /**
     * True while the screen waits for the service's first answer; the timeout in CheckRunnable
     * kind 1 clears it.
     */
    public final boolean awaitingService;

    public AppState(boolean connected, Map features, boolean busy, boolean grantingScopes, List missingScopeApps,
            CheckStatus checkStatus, String checkReport, AssistantState assistant, SupportState supportState,
            boolean launcherHidden, ActionKind action, String errorMessage, Language language, ThemeSettings look,
            boolean awaitingService) {
        this.connected = connected;
        this.features = features;
        this.busy = busy;
        this.grantingScopes = grantingScopes;
        this.missingScopeApps = missingScopeApps;
        this.checkStatus = checkStatus;
        this.checkReport = checkReport;
        this.assistant = assistant;
        this.supportState = supportState;
        this.launcherHidden = launcherHidden;
        this.action = action;
        this.errorMessage = errorMessage;
        this.language = language;
        this.look = look;
        this.awaitingService = awaitingService;
    }

    public static AppState copy(AppState state, boolean connected, Map features, boolean busy, boolean grantingScopes,
            List missingScopeApps, CheckStatus checkStatus, String checkReport, AssistantState assistant,
            SupportState supportState, boolean launcherHidden, ActionKind action, String errorMessage, Language language,
            ThemeSettings look, int mask) {
        // Example: mask 16383 has bits 0 to 13 set, so it keeps every field, and its clear bit 14
        // yields awaitingService false. Mask 32671 is 32767 minus 96, so only bits 5 and 6 are
        // clear: checkStatus and checkReport take the arguments and awaitingService is kept.
        return new AppState((mask & 1) != 0 ? state.connected : connected,
                (mask & 2) != 0 ? state.features : features,
                (mask & 4) != 0 ? state.busy : busy,
                (mask & 8) != 0 ? state.grantingScopes : grantingScopes,
                (mask & 16) != 0 ? state.missingScopeApps : missingScopeApps,
                (mask & 32) != 0 ? state.checkStatus : checkStatus,
                (mask & 64) != 0 ? state.checkReport : checkReport,
                (mask & 128) != 0 ? state.assistant : assistant,
                (mask & 256) != 0 ? state.supportState : supportState,
                (mask & 512) != 0 ? state.launcherHidden : launcherHidden,
                (mask & 1024) != 0 ? state.action : action,
                (mask & 2048) != 0 ? state.errorMessage : errorMessage,
                (mask & 4096) != 0 ? state.language : language,
                (mask & 8192) != 0 ? state.look : look,
                (mask & 16384) != 0 && state.awaitingService);
    }
}
