/*
 * isAvailable reports the shown flag, which stays true until a test clears it, and the host always
 * reports user 0.
 */
package com.android.systemui.qs.tiles;

import android.content.Context;

public class QuickAccessWalletTile {
    public Context mContext;
    public Host mHost = new Host();
    public boolean shown = true;

    public boolean isAvailable() {
        return shown;
    }

    public static class Host {
        public int getUserId() {
            return 0;
        }
    }
}
