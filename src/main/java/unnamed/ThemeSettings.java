/*
 * Holds four immutable look values compared by value, and copy builds a changed instance without
 * touching this one.
 */
package unnamed;

import java.util.Objects;

/**
 * The screen's look: HyperOS style, theme (0 follows the system, 1 light, 2 dark), Monet accent
 * colour and blurred background.
 */
public final class ThemeSettings {
    public final boolean hyperStyle;
    public final int theme;
    public final boolean monet;
    public final boolean blur;

    public ThemeSettings(boolean hyperStyle, int theme, boolean monet, boolean blur) {
        this.hyperStyle = hyperStyle;
        this.theme = theme;
        this.monet = monet;
        this.blur = blur;
    }

    /**
     * A null argument keeps this instance's value and a non-null one replaces it; copy(null, 2,
     * null, null) on (true, 0, true, false) gives (true, 2, true, false).
     */
    public final ThemeSettings copy(Boolean hyperStyle, Integer theme, Boolean monet, Boolean blur) {
        return new ThemeSettings(hyperStyle != null ? hyperStyle : this.hyperStyle, theme != null ? theme : this.theme,
                monet != null ? monet : this.monet, blur != null ? blur : this.blur);
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test is also false for null, so equals never throws.
        if (!(other instanceof ThemeSettings)) {
            return false;
        }
        ThemeSettings look = (ThemeSettings) other;
        return hyperStyle == look.hyperStyle && theme == look.theme && monet == look.monet && blur == look.blur;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances hash alike.
        return Objects.hash(hyperStyle, theme, monet, blur);
    }
}
