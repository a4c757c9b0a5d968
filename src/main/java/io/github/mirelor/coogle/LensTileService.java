package io.github.mirelor.coogle;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;


import unnamed.TileAction;

public final class LensTileService extends TileService {
    @Override
    public final void onClick() {
        // NEW_TASK is needed to start an activity from a service.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent("android.intent.action.VIEW", Uri.parse("googleapp://lens")).setPackage("com.google.android.googlequicksearchbox").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        TileAction tileAction = new TileAction(3);
        tileAction.service = this;
        tileAction.pendingIntent = pendingIntent;
        unlockAndRun(tileAction);
    }

    @Override
    public final void onStartListening() {
        Tile qsTile = getQsTile();
        // getQsTile can give null while the tile is not bound; the state update is skipped then.
        if (qsTile == null) {
            return;
        }
        // Set again each time listening starts.
        qsTile.setState(Tile.STATE_INACTIVE);
        qsTile.updateTile();
    }
}
