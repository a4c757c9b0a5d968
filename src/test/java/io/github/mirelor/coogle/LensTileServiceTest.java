/*
 * Binds LensTileService through Robolectric with a Panel binder in its intent extras, so the
 * tile's start requests land in Panel, which fires the pending intent and counts a collapse. One
 * test checks that a click starts one view intent for the lens URI in the named package, with
 * FLAG_ACTIVITY_NEW_TASK. The other checks that listening resets the tile to inactive.
 */
package io.github.mirelor.coogle;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Lens tile, bound as the system's quick-settings panel binds it. */
@RunWith(RobolectricTestRunner.class)
public class LensTileServiceTest {
    /** The panel's side of the binding: it starts what the tile asks for and collapses. */
    static final class Panel extends IQSService.Stub {
        /**
         * Number of startActivity calls; one click must give exactly one.
         */
        int collapses;

        @Override
        public void startActivity(IBinder token, PendingIntent intent) {
            collapses++;
            try {
                // Firing the pending intent lets the shadow application record the start the test
                // reads. A cancel is rethrown unchecked because this override does not declare the
                // checked exception.
                intent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The rest of the panel interface is inert, as the tests go only through the start path.
         */
        @Override public Tile getTile(IBinder token) { return null; }
        @Override public void updateQsTile(Tile tile, IBinder token) { }
        @Override public void updateStatusIcon(IBinder token, Icon icon, String description) { }
        @Override public void onShowDialog(IBinder token) { }
        @Override public void onStartActivity(IBinder token) { }
        @Override public boolean isLocked() { return false; }
        @Override public boolean isSecure() { return false; }
        @Override public void startUnlockAndRun(IBinder token) { }
        @Override public void onDialogHidden(IBinder token) { }
        @Override public void onStartSuccessful(IBinder token) { }
    }

    @Test
    public void clickStartsLensAndCollapsesThePanel() {
        Panel panel = new Panel();
        Bundle extras = new Bundle();
        // When bound, TileService reads the panel binder and its token from the service and token
        // extras; without them a click would have no panel to call.
        extras.putBinder("service", panel);
        extras.putBinder("token", new Binder());
        ServiceController<LensTileService> controller = Robolectric.buildService(LensTileService.class, new Intent().putExtras(extras));
        // Binding after create makes those extras be read before onClick.
        LensTileService service = controller.create().bind().get();
        service.onClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("googleapp://lens", started.getDataString());
        assertEquals("com.google.android.googlequicksearchbox", started.getPackage());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(1, panel.collapses);
    }

    @Test
    public void listeningShowsTheTileInactive() {
        LensTileService service = Robolectric.buildService(LensTileService.class).create().get();
        // Forced active first, so the check proves onStartListening itself sets the state.
        service.getQsTile().setState(Tile.STATE_ACTIVE);
        service.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, service.getQsTile().getState());
    }
}
