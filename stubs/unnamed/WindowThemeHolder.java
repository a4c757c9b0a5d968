// AndroidX activity stand-in: the xgoogle screen's name for SystemBars.
package unnamed;

public final class WindowThemeHolder {
    public static final int lightScrim = SystemBars.defaultLightScrim;
    public static final int darkScrim = SystemBars.defaultDarkScrim;
    public static ThemeController impl;
}
