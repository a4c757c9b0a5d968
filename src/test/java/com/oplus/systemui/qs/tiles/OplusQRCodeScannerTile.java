/*
 * isAvailable always returns false, while the controller's camera check returns the camera flag,
 * which stays true until a test clears it.
 */
package com.oplus.systemui.qs.tiles;

public class OplusQRCodeScannerTile {
    public Controller qrCodeScannerController = new Controller();

    public boolean isAvailable() {
        return false;
    }

    public static class Controller {
        public boolean camera = true;

        public boolean isCameraAvailable() {
            return camera;
        }
    }
}
