/*
 * Helpers that let screen tests drive a Robolectric activity. settle runs the main looper and a
 * caller's background executor for three rounds. click and clickDialog act on a view found by its
 * text. texts and save report what the screen shows. Views are searched depth first from the
 * ComposeHostView that sits as the content view's first child, so every helper except settle and
 * clickDialog needs that host in place.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens' tests and starts read, click, settle and save a screen through these. */
public final class ScreenProbe {
    /** Lets the background executor and the main looper finish what the last action started. */
    public static void settle(Supplier<ExecutorService> executor) throws Exception {
        // Three rounds give work that the looper hands to the executor, or the executor hands back
        // to the looper, further turns to finish.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The executor is read through the supplier each round, so an executor replaced by the
            // last action is the one waited on.
            ExecutorService service = executor.get();
            // A shut-down executor rejects new tasks, so it is waited on only while running. get
            // blocks until the empty task has run.
            if (!service.isShutdown()) {
                service.submit(() -> { }).get();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Saves the screen as a PNG at path, then prints where and the texts it shows. */
    public static void save(Activity activity, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(path);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        for (String text : texts(activity)) {
            System.out.println(text);
        }
    }

    /** The texts the screen shows in order, a switch or choice marked with its state, then the dialog's. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        ComposeHostView host = host(activity);
        collect(host, texts);
        for (String text : host.composer.dialogTexts) {
            texts.add("[dialog] " + text);
        }
        return texts;
    }

    public static ComposeHostView host(Activity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void collect(View view, List<String> texts) {
        // CompoundButton extends TextView, so it must be tested first. A checked, enabled switch
        // labelled Sound gives "[x] Sound"; an unchecked, disabled one gives "[ ] Sound
        // (disabled)".
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            texts.add((button.isChecked() ? "[x] " : "[ ] ") + button.getText() + (button.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static <T extends View> T find(Activity activity, Class<T> type, String text) {
        return find(host(activity), type, text);
    }

    static <T extends View> T find(View view, Class<T> type, String text) {
        // Text must match exactly. The search is pre-order, so the first match in child order
        // wins, and null means no view matched.
        if (type.isInstance(view) && ((TextView) view).getText().toString().equals(text)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view of that type showing text; the caller settles. */
    public static void click(Activity activity, Class<? extends View> type, String text) {
        View view = find(activity, type, text);
        // The failure message lists every text shown, so a failed click reveals what was on screen
        // instead.
        assertNotNull(text + " not shown in " + texts(activity), view);
        view.performClick();
    }

    /** Clicks a button of the dialog shown last; the caller settles. */
    public static void clickDialog(int which) {
        // Only the most recent dialog is used, and it must be an AlertDialog that is still
        // showing. which is one of the DialogInterface.BUTTON_ constants that getButton accepts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(which).performClick();
    }
}
