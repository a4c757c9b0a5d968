/*
 * Holds every user-visible string of the coogle screen for one language as public final fields,
 * all filled by one constructor that takes them in declaration order. Most slots are fixed text;
 * four are functions that build text from a value when it is shown. Every parameter is a String or
 * a Function and many neighbours share a type, so the compiler cannot catch two swapped arguments:
 * callers must keep exactly this order.
 */
package unnamed;

import java.util.function.Function;

/**
 * The coogle screen's strings in one language, one field per slot of the UiStrings tables. The
 * four Function slots format a value: a language's name, the current assistant, the about value
 * and the version.
 */
public final class ErrorMessages {
    public final String title;
    public final String languageLabel;
    /**
     * Takes an Object, so each language's function decides how to read the value it is given.
     */
    public final Function<Object, String> languageName;
    /**
     * Status texts for the connection: active, inactive, or still connecting.
     */
    public final String active;
    public final String inactive;
    public final String connecting;
    /**
     * The assistant section's heading and its fixed texts, followed by a function that formats the
     * current assistant.
     */
    public final String assistantSection;
    public final String defaultAssistant;
    public final String assistantReading;
    public final String assistantNone;
    public final String assistantHint;
    public final Function<Object, String> currentAssistant;
    /**
     * Title and summary pairs for the feature switches follow; heyGoogleTitle is the only one with
     * no summary field.
     */
    public final String heyGoogleTitle;
    public final String lensTitle;
    public final String lensSummary;
    public final String liveTranslateTitle;
    public final String liveTranslateSummary;
    /**
     * systemSection and otherSection head groups of switches, and each switch in them again has a
     * title and a summary slot.
     */
    public final String systemSection;
    public final String circleTitle;
    public final String circleSummary;
    public final String walletTitle;
    public final String walletSummary;
    public final String lockscreenTitle;
    public final String lockscreenSummary;
    public final String gmsTitle;
    public final String gmsSummary;
    public final String settingsEntryTitle;
    public final String settingsEntrySummary;
    public final String otherSection;
    public final String hideIconTitle;
    public final String hideIconSummary;
    /**
     * aboutText and version build their text from a value when shown, instead of holding fixed
     * text like their neighbours.
     */
    public final String aboutTitle;
    public final Function<Object, String> aboutText;
    /**
     * The two state words for a setting.
     */
    public final String on;
    public final String off;
    public final Function<Object, String> version;
    /**
     * Module status text and its help line, followed by the dialog texts in title and message
     * pairs.
     */
    public final String moduleStatus;
    public final String moduleStatusHelp;
    public final String installTitle;
    public final String installMessage;
    public final String companionDisabledTitle;
    public final String companionDisabledMessage;
    public final String installDoneTitle;
    public final String installDoneMessage;
    public final String hideIconDialogTitle;
    public final String hideIconDialogMessage;
    public final String errorTitle;
    /**
     * Button labels shared by the dialogs.
     */
    public final String install;
    public final String hide;
    public final String ok;
    public final String cancel;
    /**
     * Error texts, one per action that can fail; only saveFailed has a title of its own in
     * saveFailedTitle.
     */
    public final String saveFailed;
    public final String saveFailedTitle;
    public final String rootFailed;
    public final String checkFailed;
    public final String companionSaveFailed;
    public final String installFailed;
    public final String assistantPickerFailed;
    public final String launcherToggleFailed;
    public final String sourceOpenFailed;
    public final String chatOpenFailed;

    /**
     * Each argument is stored in the field of the same name with no checks, so a null is kept as
     * given and only shows up when that slot is used.
     */
    public ErrorMessages(String title, String languageLabel, Function<Object, String> languageName, String active,
            String inactive, String connecting, String assistantSection, String defaultAssistant,
            String assistantReading, String assistantNone, String assistantHint,
            Function<Object, String> currentAssistant, String heyGoogleTitle, String lensTitle, String lensSummary,
            String liveTranslateTitle, String liveTranslateSummary, String systemSection, String circleTitle,
            String circleSummary, String walletTitle, String walletSummary, String lockscreenTitle,
            String lockscreenSummary, String gmsTitle, String gmsSummary, String settingsEntryTitle,
            String settingsEntrySummary, String otherSection, String hideIconTitle, String hideIconSummary,
            String aboutTitle, Function<Object, String> aboutText, String on, String off,
            Function<Object, String> version, String moduleStatus, String moduleStatusHelp, String installTitle,
            String installMessage, String companionDisabledTitle, String companionDisabledMessage,
            String installDoneTitle, String installDoneMessage, String hideIconDialogTitle,
            String hideIconDialogMessage, String errorTitle, String install, String hide, String ok, String cancel,
            String saveFailed, String saveFailedTitle, String rootFailed, String checkFailed,
            String companionSaveFailed, String installFailed, String assistantPickerFailed,
            String launcherToggleFailed, String sourceOpenFailed, String chatOpenFailed) {
        this.title = title;
        this.languageLabel = languageLabel;
        this.languageName = languageName;
        this.active = active;
        this.inactive = inactive;
        this.connecting = connecting;
        this.assistantSection = assistantSection;
        this.defaultAssistant = defaultAssistant;
        this.assistantReading = assistantReading;
        this.assistantNone = assistantNone;
        this.assistantHint = assistantHint;
        this.currentAssistant = currentAssistant;
        this.heyGoogleTitle = heyGoogleTitle;
        this.lensTitle = lensTitle;
        this.lensSummary = lensSummary;
        this.liveTranslateTitle = liveTranslateTitle;
        this.liveTranslateSummary = liveTranslateSummary;
        this.systemSection = systemSection;
        this.circleTitle = circleTitle;
        this.circleSummary = circleSummary;
        this.walletTitle = walletTitle;
        this.walletSummary = walletSummary;
        this.lockscreenTitle = lockscreenTitle;
        this.lockscreenSummary = lockscreenSummary;
        this.gmsTitle = gmsTitle;
        this.gmsSummary = gmsSummary;
        this.settingsEntryTitle = settingsEntryTitle;
        this.settingsEntrySummary = settingsEntrySummary;
        this.otherSection = otherSection;
        this.hideIconTitle = hideIconTitle;
        this.hideIconSummary = hideIconSummary;
        this.aboutTitle = aboutTitle;
        this.aboutText = aboutText;
        this.on = on;
        this.off = off;
        this.version = version;
        this.moduleStatus = moduleStatus;
        this.moduleStatusHelp = moduleStatusHelp;
        this.installTitle = installTitle;
        this.installMessage = installMessage;
        this.companionDisabledTitle = companionDisabledTitle;
        this.companionDisabledMessage = companionDisabledMessage;
        this.installDoneTitle = installDoneTitle;
        this.installDoneMessage = installDoneMessage;
        this.hideIconDialogTitle = hideIconDialogTitle;
        this.hideIconDialogMessage = hideIconDialogMessage;
        this.errorTitle = errorTitle;
        this.install = install;
        this.hide = hide;
        this.ok = ok;
        this.cancel = cancel;
        this.saveFailed = saveFailed;
        this.saveFailedTitle = saveFailedTitle;
        this.rootFailed = rootFailed;
        this.checkFailed = checkFailed;
        this.companionSaveFailed = companionSaveFailed;
        this.installFailed = installFailed;
        this.assistantPickerFailed = assistantPickerFailed;
        this.launcherToggleFailed = launcherToggleFailed;
        this.sourceOpenFailed = sourceOpenFailed;
        this.chatOpenFailed = chatOpenFailed;
    }
}
