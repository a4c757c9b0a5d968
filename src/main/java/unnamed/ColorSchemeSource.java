/*
 * Exposes six color tokens of a scheme: primary, secondary, tertiary, surface, error and outline.
 */
package unnamed;

public interface ColorSchemeSource {
    ColorToken getPrimaryColor();

    ColorToken getSecondaryColor();

    ColorToken getTertiaryColor();

    ColorToken getSurfaceColor();

    ColorToken getErrorColor();

    ColorToken getOutlineColor();
}
