/*
 * Builds the xgoogle settings screen. invoke reads the activity's current AppState, picks the
 * strings for its language and emits the sections through the Composer in a fixed order. Each
 * section opens with header, which also records that header's view. Every control's callback goes
 * back to a MainActivity action, so the screen keeps no state of its own. Once all widgets exist,
 * applyLook walks the Composer's column and colours each child from ThemeSettings, using the
 * recorded headers to single out section titles; style handles one view and recurses into radio
 * groups.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import io.github.valvirel.xgoogle.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen content lambdas. Kind 12 is the xgoogle screen: it reads the activity's AppState, shows it
 * in the state's language through the Composer's widget calls, hands each control to the
 * activity's action and then applies the state's look to the views it made.
 */
public final class ContentBuilder implements Function2 {
    public final int kind;
    /**
     * Must be set before invoke runs, since invoke reads it at once.
     */
    public MainActivity activity;

    public ContentBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The first argument must be a Composer or the cast throws ClassCastException; the method
        // always returns null.
        Composer c = (Composer) first;
        final MainActivity a = this.activity;
        AppState s = a.currentState();
        // Every label below comes from this language, so changing the language through
        // selectLanguage changes the whole screen.
        AppStrings t = StringsProvider.forLanguage(s.language);
        // Headers and plain text both come from c.text, so this list is the only way applyLook can
        // tell section titles apart.
        List<View> headers = new ArrayList<>();
        header(c, headers, t.appTitle);
        c.text(t.subtitle);

        header(c, headers, t.statusTitle);
        // awaitingService is tested first, so the connecting text shows even when connected is
        // also true.
        c.text(s.awaitingService ? t.statusConnecting : s.connected ? t.statusActive : t.statusInactive);
        // supportLabels is indexed by the enum ordinal, so it needs one entry per SupportState
        // constant in declaration order.
        c.text(t.supportLabels[s.supportState.ordinal()]);

        // The names are built in Language.ALL order, so the chosen index i maps straight back
        // through Language.ALL.get(i); indexOf gives -1 if the state's language is missing from
        // ALL.
        List<String> languages = new ArrayList<>();
        for (Object language : Language.ALL) {
            languages.add(language.toString());
        }
        c.choice(t.languageLabel, languages, Language.ALL.indexOf(s.language),
                i -> MainActivity.selectLanguage(a, (Language) Language.ALL.get(i)));

        // Each callback copies the look captured here. The one non-null argument sits in the
        // position of the setting that control edits: hyperStyle, theme, monet, then blur.
        final ThemeSettings look = s.look;
        header(c, headers, t.lookTitle);
        c.toggle(t.hyperStyleTitle, t.hyperStyleSummary, look.hyperStyle, true,
                v -> MainActivity.selectLook(a, look.copy(v, null, null, null)));
        c.choice(t.themeLabel, List.of(t.themeOptions), look.theme, i -> MainActivity.selectLook(a, look.copy(null, i, null, null)));
        // For the monet and blur toggles the fourth argument is true only on API 31 (S) or later,
        // the same check applyLook uses before it uses those settings.
        c.toggle(t.monetTitle, t.monetSummary, look.monet, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S,
                v -> MainActivity.selectLook(a, look.copy(null, null, v, null)));
        c.toggle(t.blurTitle, t.blurSummary, look.blur, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S,
                v -> MainActivity.selectLook(a, look.copy(null, null, null, v)));

        header(c, headers, t.assistantTitle);
        AssistantState assistant = s.assistant;
        // The label is chosen by type. An AssistantInfo shows its name, and the singletons
        // AssistantNone and AssistantEmpty each get their own text. Any other state shows the
        // reading text.
        c.text(assistant instanceof AssistantInfo ? t.assistantCurrent + ((AssistantInfo) assistant).name
                : assistant == AssistantNone.INSTANCE ? t.assistantUnreadable
                : assistant == AssistantEmpty.INSTANCE ? t.assistantEmpty : t.assistantReading);
        c.button(t.assistantButton, () -> MainActivity.openAssistantSettings(a));

        header(c, headers, t.checkTitle);
        // Any CheckStatus other than CHECKING, READY or FAILED shows the idle text.
        c.text(s.checkStatus == CheckStatus.CHECKING ? t.checkRunning : s.checkStatus == CheckStatus.READY ? t.checkPassed
                : s.checkStatus == CheckStatus.FAILED ? t.checkFailed : t.checkIdle);
        if (!s.checkReport.isEmpty()) {
            c.text(s.checkReport);
        }
        c.button(t.checkButton, () -> MainActivity.startStatusCheck(a));

        header(c, headers, t.featuresTitle);
        Map features = s.features;
        // featureTitles and featureSummaries are indexed in step with AppState.FEATURE_KEYS, so
        // they need at least as many entries as there are keys.
        for (int i = 0; i < AppState.FEATURE_KEYS.size(); i++) {
            final String key = AppState.FEATURE_KEYS.get(i);
            // Only Boolean.TRUE counts as on, so a missing or null entry shows off. The fourth
            // argument is false while the service is not connected, while the state is busy, or
            // while this key is in the activity's busyFeatures.
            c.toggle(t.featureTitles[i], t.featureSummaries[i], Boolean.TRUE.equals(features.get(key)),
                    s.connected && !s.busy && !a.busyFeatures.contains(key), v -> MainActivity.toggleFeature(a, key, v));
        }

        header(c, headers, t.scopesTitle);
        // An empty list shows one line and no grant button.
        if (s.missingScopeApps.isEmpty()) {
            c.text(t.scopesNone);
        } else {
            for (Object app : s.missingScopeApps) {
                c.text("• " + app);
            }
            c.button(t.scopesGrant, () -> a.showAction(ActionKind.SCOPE_GRANT));
        }

        header(c, headers, t.otherTitle);
        c.toggle(t.hideIconTitle, t.hideIconSummary, s.launcherHidden, true, v -> {
            // Hiding asks first; showing the icon again needs no confirmation.
            if (v) {
                a.showAction(ActionKind.HIDE_ICON);
            } else {
                a.setLauncherHidden(false);
            }
        });

        header(c, headers, t.linksTitle);
        c.button(t.sourcePage, () -> MainActivity.openSourcePage(a));
        c.button(t.chat, () -> MainActivity.openChat(a));
        c.button(t.lsposedManager, () -> MainActivity.openLsposedManager(a));
        c.button(t.cloudRestore, () -> MainActivity.launchCloudRestore(a));

        // The dialog tables are indexed by ActionKind ordinal, so actionTitles, actionMessages and
        // actionConfirm each need an entry per constant. For ERROR the message comes from the
        // state instead of the table.
        if (s.action != ActionKind.NONE) {
            int i = s.action.ordinal();
            String message = s.action == ActionKind.ERROR ? s.errorMessage : t.actionMessages[i];
            // A dialog that only informs has one button; confirming it does nothing but close it.
            String confirm = t.actionConfirm[i] != null ? t.actionConfirm[i] : t.ok;
            c.dialog(t.actionTitles[i], message, confirm, () -> MainActivity.confirmAction(a),
                    t.actionConfirm[i] != null ? t.cancel : null, a::dismissAction);
        }
        // Styling runs last because it walks the children that the calls above just added.
        applyLook(c.host, headers, look);
        return null;
    }

    public static void header(Composer c, List<View> headers, String text) {
        c.text(text);
        // Takes the column's last child right after c.text, so it relies on text adding exactly
        // one view at the end of the column.
        headers.add(c.host.column.getChildAt(c.host.column.getChildCount() - 1));
    }

    /**
     * Theme 0 follows the system's night mode. Monet takes the wallpaper's accent (Android 12 and
     * later); blur makes the background translucent and blurs what is behind the window.
     */
    public static void applyLook(ComposeHostView host, List<View> headers, ThemeSettings look) {
        // Masking uiMode keeps only the night bits for the comparison below.
        int night = host.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Theme 2 is always dark, theme 0 is dark only in system night mode, and any other value
        // is light; && binds tighter than ||.
        boolean dark = look.theme == 2 || look.theme == 0 && night == Configuration.UI_MODE_NIGHT_YES;
        int background = dark ? 0xFF121317 : 0xFFF3F4F8;
        int card = dark ? 0xFF1F2127 : 0xFFFFFFFF;
        int text = dark ? 0xFFE4E4EA : 0xFF1B1C21;
        int muted = dark ? 0xFF5C5F68 : 0xFFB9BCC6;
        // The system_accent1 colours exist only from API 31, so before that, or with monet off, a
        // fixed accent per mode is used.
        int accent = look.monet && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? host.getContext().getColor(dark ? android.R.color.system_accent1_200 : android.R.color.system_accent1_600)
                : dark ? 0xFF8AB4F8 : 0xFF1A73E8;
        if (look.blur) {
            // Keeps the RGB bits and replaces the alpha byte: 0xB0 (176 of 255) for the background
            // and 0xD0 (208) for the card, so both become partly see-through.
            background = background & 0x00FFFFFF | 0xB0000000;
            card = card & 0x00FFFFFF | 0xD0000000;
        }
        // Window blur needs API 31 and an Activity context; a radius of 0 when blur is off clears
        // a radius set by an earlier call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && host.getContext() instanceof android.app.Activity) {
            ((android.app.Activity) host.getContext()).getWindow().setBackgroundBlurRadius(look.blur ? 48 : 0);
        }
        float density = host.getResources().getDisplayMetrics().density;
        // Scaled by density: at density 2 hyperStyle gives 40 px and the plain look 24 px.
        int pad = Math.round((look.hyperStyle ? 20 : 12) * density);
        host.setBackgroundColor(background);
        LinearLayout column = host.column;
        // The hyperStyle card gets a rounded shape and margins of half the padding, set only when
        // the layout params accept margins. The plain look resets the background to transparent,
        // so a card from an earlier pass does not remain.
        if (look.hyperStyle) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(card);
            shape.setCornerRadius(24 * density);
            column.setBackground(shape);
            if (column.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
                ((android.view.ViewGroup.MarginLayoutParams) column.getLayoutParams()).setMargins(pad / 2, pad / 2, pad / 2, pad / 2);
            }
        } else {
            column.setBackgroundColor(Color.TRANSPARENT);
        }
        // Top padding is half of the others, for example 20, 10, 20, 20 px at density 1 with
        // hyperStyle.
        column.setPadding(pad, pad / 2, pad, pad);
        // The checked state gets the accent. The empty state set matches any view, so it must come
        // last to catch every unchecked state.
        ColorStateList checkedTint = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{accent, muted});
        int secondary = dark ? 0xFFA0A3AD : 0xFF5E626E;
        for (int i = 0; i < column.getChildCount(); i++) {
            View view = column.getChildAt(i);
            // style runs first, so the summary's secondary colour and 13 sp size override what
            // style set. The check below casts any non-Button after a Switch to TextView, which
            // throws if it is not one.
            style(view, headers, text, accent, dark ? 0xFF0F1218 : Color.WHITE, checkedTint, density);
            // A switch's summary follows it, in the secondary colour.
            if (i > 0 && column.getChildAt(i - 1) instanceof Switch && !(view instanceof Button)) {
                ((TextView) view).setTextColor(secondary);
                ((TextView) view).setTextSize(13);
            }
        }
    }

    public static void style(View view, List<View> headers, int text, int accent, int onAccent, ColorStateList checkedTint,
            float density) {
        // A RadioGroup is not a TextView, so its radio buttons are styled one by one through
        // recursion while the group keeps its own look.
        if (view instanceof android.widget.RadioGroup) {
            android.widget.RadioGroup group = (android.widget.RadioGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                style(group.getChildAt(i), headers, text, accent, onAccent, checkedTint, density);
            }
            return;
        }
        // Any other view that is not a text view is left unchanged.
        if (!(view instanceof TextView)) {
            return;
        }
        TextView label = (TextView) view;
        // Plain buttons get a solid accent background. CompoundButton extends Button, so it is
        // left out here and tinted as a switch or check control below.
        if (view instanceof Button && !(view instanceof CompoundButton)) {
            label.setBackgroundTintList(ColorStateList.valueOf(accent));
            label.setTextColor(onAccent);
            return;
        }
        // Every remaining text view first gets the main text colour; a header then overrides it
        // with the accent.
        label.setTextColor(text);
        // Switch is tested before CompoundButton because a Switch is also a CompoundButton.
        // Headers are found by identity in the list, and their 16 dp top and 4 dp bottom padding
        // is 32 and 8 px at density 2.
        if (view instanceof Switch) {
            ((Switch) view).setThumbTintList(checkedTint);
            ((Switch) view).setTrackTintList(checkedTint);
        } else if (view instanceof CompoundButton) {
            ((CompoundButton) view).setButtonTintList(checkedTint);
        } else if (headers.contains(view)) {
            label.setTextColor(accent);
            label.setTypeface(Typeface.DEFAULT_BOLD);
            label.setTextSize(18);
            label.setPadding(0, Math.round(16 * density), 0, Math.round(4 * density));
        }
    }
}
