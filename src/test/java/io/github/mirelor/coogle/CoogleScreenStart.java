package io.github.mirelor.coogle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ComposeHostView;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start of the coogle settings screen under Robolectric (its host): opens the activity, lets the
 * LSPosed service stand-in connect, saves the screen as target/coogle-screen.png and prints the
 * texts it shows. Run with: mvn -q test -Dtest=CoogleScreenStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h900dp")
public class CoogleScreenStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/coogle-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        for (String text : texts(activity)) {
            System.out.println(text);
        }
    }

    /** The texts the screen shows in order, a switch or choice marked with its state, then the dialog's. */
    public static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        ComposeHostView host = host(activity);
        collect(host, texts);
        for (String text : host.composer.dialogTexts) {
            texts.add("[dialog] " + text);
        }
        return texts;
    }

    public static ComposeHostView host(MainActivity activity) {
        return (ComposeHostView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static void collect(View view, List<String> texts) {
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
}
