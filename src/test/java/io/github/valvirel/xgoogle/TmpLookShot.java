package io.github.valvirel.xgoogle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h1200dp")
public class TmpLookShot {
    @Test
    public void shot() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("xgoogle", 0).edit().putInt("look_theme", 2).putBoolean("hyper_style", true).putBoolean("look_monet", true).putString("language", "zh").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 3; i++) { shadowOf(Looper.getMainLooper()).idle(); activity.executor.submit(() -> { }).get(); }
        activity.showAction(unnamed.ActionKind.COMPANION_OFFER);
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/xg/dark.png")) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        View d = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Bitmap b2 = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b2));
        try (FileOutputStream out = new FileOutputStream("/tmp/xg/dialog.png")) { b2.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
