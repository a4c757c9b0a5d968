/*
 * Holds plain string fields for every label of the xgoogle screen, filled per language and read by
 * MainActivity and CheckRunnable. The arrays are indexed rather than keyed, so each must have an
 * entry for every position of the list it follows, or a lookup runs past its end.
 */
package unnamed;

/**
 * The xgoogle screen's strings in one language (StringsProvider.forLanguage). Arrays follow an
 * order named at each: AppState.FEATURE_KEYS, the SupportState and ActionKind ordinals, the
 * theme numbers. A null actionConfirm entry marks a dialog that only informs.
 */
public final class AppStrings {
    public String appTitle;
    public String subtitle;
    public String statusTitle;
    public String statusActive;
    public String statusInactive;
    public String statusConnecting;
    public String languageLabel;
    public String lookTitle;
    public String hyperStyleTitle;
    public String hyperStyleSummary;
    public String themeLabel;
    /** Theme 0 (system), 1 (light), 2 (dark). */
    public String[] themeOptions;
    public String monetTitle;
    public String monetSummary;
    public String blurTitle;
    public String blurSummary;
    public String assistantTitle;
    public String assistantReading;
    public String assistantUnreadable;
    public String assistantEmpty;
    public String assistantCurrent;
    public String assistantButton;
    public String checkTitle;
    public String checkButton;
    public String checkIdle;
    public String checkRunning;
    public String checkPassed;
    public String checkFailed;
    /**
     * The check pairs below are picked by CheckRunnable.check, one line per check; the Ok or the
     * Missing/Other string is chosen by that check's outcome.
     */
    public String checkServiceOk;
    public String checkServiceMissing;
    public String checkScopesOk;
    /**
     * Concatenated directly before the comma-joined missing package names, with no separator added
     * between them.
     */
    public String checkScopesMissing;
    public String checkGoogleOk;
    public String checkGoogleMissing;
    public String checkAssistantOk;
    public String checkAssistantOther;
    public String checkCompanionOk;
    /**
     * This pair is only used when a turned-on feature needs the companion module.
     */
    public String checkCompanionMissing;
    /** Companion module status, by SupportState ordinal. */
    public String[] supportLabels;
    public String featuresTitle;
    /** Title and summary of each feature, in AppState.FEATURE_KEYS order. */
    public String[] featureTitles;
    /**
     * Indexed like featureTitles; both need one entry per FEATURE_KEYS item, twelve in all.
     */
    public String[] featureSummaries;
    public String scopesTitle;
    public String scopesNone;
    public String scopesGrant;
    public String otherTitle;
    public String hideIconTitle;
    public String hideIconSummary;
    public String linksTitle;
    public String sourcePage;
    public String chat;
    public String lsposedManager;
    public String cloudRestore;
    /** Dialog title, message and confirm label, by ActionKind ordinal (ERROR shows its message). */
    public String[] actionTitles;
    /**
     * Twelve positions, one per ActionKind constant from NONE to RESTORE_INSTALL, like
     * actionTitles and actionConfirm.
     */
    public String[] actionMessages;
    public String[] actionConfirm;
    public String ok;
    public String cancel;
    public String assistantSettingsOpenFailed;
    public String linkOpenFailed;
    public String chatOpenFailed;
    public String managerOpenFailed;
    public String storeOpenFailed;
    public String restoreOpenFailed;
    public String launcherToggleFailed;
    public String saveFailed;
    public String rootFailed;
    public String supportCheckFailed;
    public String installFailed;
    public String scopeRequestFailed;
    public String installRootDenied;
    public String installNoManager;
    public String installNotSaved;
    public String installFailedHint;
    public String checkRootDenied;
    public String checkTimedOut;
    public String companionStateUnreadable;
}
