/*
 * Holds a shared Defaults instance and a default option taken from ChannelOption.DEFAULT when the
 * class loads.
 */
package unnamed;

public final class Defaults {

    public static final ChannelOption defaultValue;
    public static final Defaults instance = new Defaults();

    static {
        ChannelOption defaultOption = ChannelOption.DEFAULT;
        defaultValue = defaultOption;
    }
}
