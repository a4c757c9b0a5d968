/*
 * Builds the coogle settings screen on each invocation, reading the activity's current UiState and
 * localized strings and emitting composer calls from top to bottom. Every control's callback
 * writes back through the activity, using setState, updateFeature, setErrorType or
 * setLauncherEnabled. Feature switches are enabled only while the module reports connected; the
 * hide-icon switch always is.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import io.github.mirelor.coogle.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The coogle screen's content (kind 0), drawn from the activity's state in the state's language:
 * title, language choice, module status, current assistant, a switch per feature key, the
 * hide-icon switch, and the dialog that errorType stands for.
 */
public final class MainContent implements Function2 {
    public final int kind;
    public MainActivity activity;

    public MainContent(int kind) {
        this.kind = kind;
    }

    /**
     * Only the composer is read; second is ignored, and NoValue is returned.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The callbacks capture this local, so they act on the activity that drew the screen.
        MainActivity activity = this.activity;
        UiState state = activity.getState();
        ErrorMessages strings = activity.getLocalizedStrings();
        composer.text(strings.title);

        // A chosen language is stored under "language" and shown at once.
        List names = new ArrayList<>();
        for (Object language : Language.ALL) {
            names.add(strings.languageName.apply(language));
        }
        // Names are built in Language.ALL order, so a chosen index maps straight back through
        // Language.ALL.get. A null state.language gives index -1.
        composer.choice(strings.languageLabel, names, Language.ALL.indexOf(state.language), index -> {
            Language language = (Language) Language.ALL.get(index);
            ((SharedPreferences) activity.sharedPreferences.getValue()).edit().putString("language", language.code).apply();
            // The state is read again rather than reusing state, so changes made since drawing
            // survive alongside the new language.
            activity.setState(UiState.copy(activity.getState(), false, null, false, null, null, false, null, null, language, 767));
        });

        // Loading takes precedence: while it is true the status reads connecting, whatever
        // connected holds.
        composer.text(strings.moduleStatus + ": " + (state.loading ? strings.connecting : state.connected ? strings.active : strings.inactive));
        // The help text appears only once loading has finished and the module is still not
        // connected.
        if (!state.loading && !state.connected) {
            composer.text(strings.moduleStatusHelp);
        }

        composer.text(strings.assistantSection);
        AssistantInfo assistant = state.assistant;
        String assistantText;
        if (assistant instanceof AssistantLabel) {
            assistantText = strings.currentAssistant.apply(assistant.name);
        } else if (assistant instanceof AssistantMissing) {
            assistantText = strings.assistantNone;
        } else if (assistant instanceof AssistantRestricted) {
            assistantText = strings.defaultAssistant;
        } else {
            // Anything that is none of the three known kinds, null included, reads as
            // assistantReading.
            assistantText = strings.assistantReading;
        }
        // A tap opens the system's choice of the default digital assistant.
        composer.button(assistantText, () -> {
            try {
                // When no activity handles the intent, ActivityNotFoundException, which is a
                // RuntimeException, is caught and shown as assistantPickerFailed.
                activity.startActivity(new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
            } catch (RuntimeException e) {
                activity.showError(strings.assistantPickerFailed);
            }
        });
        composer.text(strings.assistantHint);

        // FEATURE_KEYS order decides the switch order; the system section heading is emitted just
        // before the navigation switch.
        for (Object item : UiState.FEATURE_KEYS) {
            String key = (String) item;
            String title;
            String summary;
            switch (key) {
                case "hey_google": title = strings.heyGoogleTitle; summary = null; break;
                case "lens": title = strings.lensTitle; summary = strings.lensSummary; break;
                case "live_translate": title = strings.liveTranslateTitle; summary = strings.liveTranslateSummary; break;
                case "navigation":
                    composer.text(strings.systemSection);
                    title = strings.circleTitle;
                    summary = strings.circleSummary;
                    break;
                case "wallet": title = strings.walletTitle; summary = strings.walletSummary; break;
                case "lockscreen_shortcuts": title = strings.lockscreenTitle; summary = strings.lockscreenSummary; break;
                case "search_bar": title = strings.gmsTitle; summary = strings.gmsSummary; break;
                // Any other key falls through to the settings entry texts.
                default: title = strings.settingsEntryTitle; summary = strings.settingsEntrySummary; break;
            }
            // A missing or null map entry counts as off.
            boolean checked = Boolean.TRUE.equals(state.features.get(key));
            // Switching Hey Google on first checks the companion module; the check saves it.
            if (key.equals("hey_google")) {
                // Hey Google also stays disabled while a check is running, so a second tap cannot
                // start another check.
                composer.toggle(title, summary, checked, state.connected && !state.checking, enabled -> {
                    if (enabled) {
                        activity.checkVoiceAssistant(true);
                    } else {
                        activity.updateFeature(key, false, null);
                    }
                });
            } else {
                composer.toggle(title, summary, checked, state.connected, enabled -> activity.updateFeature(key, enabled, null));
            }
        }

        composer.text(strings.otherSection);
        // Hiding asks first; showing the icon again needs no confirmation.
        composer.toggle(strings.hideIconTitle, strings.hideIconSummary, state.launcherHidden, true, hidden -> {
            if (hidden) {
                activity.setErrorType(ErrorType.HIDE_ICON);
            } else {
                // The argument follows the switch: false here when showing the icon again, true
                // from the dialog's confirm when hiding it.
                activity.setLauncherEnabled(false);
            }
        });

        // The single-button dialogs use this one action both for their button and as their final
        // argument; it resets errorType to NONE.
        Runnable dismiss = () -> activity.setErrorType(ErrorType.NONE);
        switch (state.errorType) {
            case ERROR:
                composer.dialog(strings.errorTitle, state.message, strings.ok, dismiss, null, dismiss);
                break;
            case HIDE_ICON:
                // The dialog is cleared first, then the launcher icon is hidden.
                composer.dialog(strings.hideIconDialogTitle, strings.hideIconDialogMessage, strings.hide, () -> {
                    activity.setErrorType(ErrorType.NONE);
                    activity.setLauncherEnabled(true);
                }, strings.cancel, dismiss);
                break;
            case COMPANION_MISSING:
                composer.dialog(strings.installTitle, strings.installMessage, strings.ok, dismiss, null, dismiss);
                break;
            case COMPANION_DISABLED:
                composer.dialog(strings.companionDisabledTitle, strings.companionDisabledMessage, strings.ok, dismiss, null, dismiss);
                break;
            // NONE, and any other value, draws no dialog.
            default:
                break;
        }
        return NoValue.INSTANCE;
    }
}
