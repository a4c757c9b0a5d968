// AndroidX activity stand-in: the xgoogle screen's name for BarStyle, with its own colour names.
package unnamed;

public class DecorSize extends BarStyle {
    public int lightColor;
    public int darkColor;

    @Override
    public int scrim(boolean dark) {
        return dark ? darkColor : lightColor;
    }
}
