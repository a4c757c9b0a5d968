/*
 * Lists the five supported languages with their stored codes and native display names, in a fixed
 * order.
 */
package unnamed;

import java.util.List;

/**
 * The five languages of both screens. code is what the preference "language" stores and what is
 * matched against the system locale; toString gives the language's own name, which the strings'
 * languageName slot shows.
 */
public enum Language {
    TURKISH("tr", "Türkçe"),
    ENGLISH("en", "English"),
    RUSSIAN("ru", "Русский"),
    SPANISH("es", "Español"),
    CHINESE("zh", "中文");

    // In declaration order, the order the language choice lists them.
    public static final List ALL = List.of(values());

    public final String code;
    public final String label;

    Language(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Returns the label, so anywhere that prints a Language shows "Español" rather than SPANISH.
     */
    @Override
    public String toString() {
        return label;
    }
}
