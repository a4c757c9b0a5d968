// AndroidX activity stand-in (EdgeToEdge): the default navigation bar scrims and the shared implementation.
package unnamed;

import android.graphics.Color;

public final class SystemBars {
    public static final int defaultLightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int defaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static SystemBarsImpl impl;
}
