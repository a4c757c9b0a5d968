// AndroidX activity stand-in (SystemBarStyle): a system bar's scrim colour in light and dark mode.
package unnamed;

public class BarStyle {
    public int lightScrim;
    public int darkScrim;

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
