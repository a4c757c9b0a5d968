// Compose stand-in for Compose's Composer. The screens' content lambdas call its widget calls, which
// append plain Android views to the running host's column in call order; the slot-table members
// that SystemUiHooks' Compose internals name are plain declarations (no slot table is kept).
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

public class Composer {
    public final ComposeHostView host;
    public boolean inserting;
    // Title and message of each dialog the last run called, for a start command to print.
    public final List<String> dialogTexts = new ArrayList<>();
    public AlertDialog shownDialog;
    public String shownTitle;
    public String shownMessage;
    public boolean dialogCalled;

    public Composer(ComposeHostView host) {
        this.host = host;
    }

    public void begin() {
        host.column.removeAllViews();
        dialogTexts.clear();
        dialogCalled = false;
    }

    // A dialog that the last run no longer called is dismissed.
    public void end() {
        if (!dialogCalled && shownDialog != null) {
            shownDialog.dismiss();
            shownDialog = null;
        }
    }

    public Context context() {
        return host.getContext();
    }

    public void text(String text) {
        TextView view = new TextView(context());
        view.setText(text);
        host.column.addView(view);
    }

    // The switch shows the given state; a click hands the new value on and runs the content again,
    // so the switch keeps showing what the state holds.
    public void toggle(String title, String summary, boolean checked, boolean enabled, Consumer<Boolean> onChange) {
        Switch view = new Switch(context());
        view.setText(title);
        view.setChecked(checked);
        view.setEnabled(enabled);
        view.setOnCheckedChangeListener((button, isChecked) -> {
            onChange.accept(isChecked);
            host.scheduleRun();
        });
        host.column.addView(view);
        if (summary != null && !summary.isEmpty()) {
            text(summary);
        }
    }

    public void button(String label, Runnable onClick) {
        Button view = new Button(context());
        view.setText(label);
        view.setOnClickListener(v -> {
            onClick.run();
            host.scheduleRun();
        });
        host.column.addView(view);
    }

    public void choice(String label, List<String> options, int selected, IntConsumer onSelect) {
        text(label);
        RadioGroup group = new RadioGroup(context());
        for (int i = 0; i < options.size(); i++) {
            RadioButton option = new RadioButton(context());
            option.setId(View.generateViewId());
            option.setText(options.get(i));
            group.addView(option);
            if (i == selected) {
                group.check(option.getId());
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            int index = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
            if (index >= 0) {
                onSelect.accept(index);
            }
            host.scheduleRun();
        });
        host.column.addView(group);
    }

    // Shown while runs call it; a dialog already showing the same texts is kept. Back or a touch
    // outside counts as dismissing.
    public void dialog(String title, String message, String confirmLabel, Runnable onConfirm, String dismissLabel, Runnable onDismiss) {
        dialogCalled = true;
        dialogTexts.add(title);
        dialogTexts.add(message);
        if (shownDialog != null && shownDialog.isShowing() && Objects.equals(shownTitle, title) && Objects.equals(shownMessage, message)) {
            return;
        }
        if (shownDialog != null) {
            shownDialog.dismiss();
            shownDialog = null;
        }
        Context context = context();
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (confirmLabel != null) {
            builder.setPositiveButton(confirmLabel, (dialog, which) -> answer(onConfirm));
        }
        if (dismissLabel != null) {
            builder.setNegativeButton(dismissLabel, (dialog, which) -> answer(onDismiss));
        }
        builder.setOnCancelListener(dialog -> answer(onDismiss));
        shownTitle = title;
        shownMessage = message;
        shownDialog = builder.show();
    }

    public void answer(Runnable action) {
        if (action != null) {
            action.run();
        }
        host.scheduleRun();
    }

    // Slot-table members named by SystemUiHooks' Compose internals; no screen or hook runs them.
    public void startRestartGroup(int key) {
    }

    /**
     * This always returns null, so no group here is ever restarted on its own; Compose returns a
     * scope for a group that read state, so that group can be recomposed alone.
     */
    public RestartScope endRestartGroup() {
        return null;
    }

    /**
     * This always returns true, where Compose compares the value with the one kept in the slot
     * table, so callers always redo their work.
     */
    public boolean changed(Object value) {
        return true;
    }

    public boolean changedInstance(Object value) {
        return true;
    }

    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    public void startDefaults() {
    }

    public boolean defaultsInvalid() {
        return true;
    }

    public void endDefaults() {
    }

    public void skipToGroupEnd() {
    }

    public Object nextSlot() {
        // This always returns the empty marker, so a remembered value is computed afresh on every
        // run instead of coming back from the slot table.
        return ComposerSlots.empty;
    }

    public void updateValue(Object value) {
    }

    public void recordEffect(Object effect, Object value) {
    }
}
