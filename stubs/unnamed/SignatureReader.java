// Compose stand-in (the source-information reader), as SystemUiHooks' Compose internals name it; no screen or hook runs them.
package unnamed;

public class SignatureReader {
    public String text;
    public int pos;

    public boolean atEnd() {
        return pos >= text.length();
    }

    public boolean peekIs(char c) {
        return pos < text.length() && text.charAt(pos) == c;
    }

    // The text up to the first of the delimiters (or the end), which stays unread.
    public String readUntil(String delimiters) {
        int start = pos;
        while (pos < text.length() && delimiters.indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        return text.substring(start, pos);
    }

    // The number up to the first of the delimiters.
    public int readNumber(String delimiters) {
        String number = readUntil(delimiters);
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            fail("expected a number, found \"" + number + "\"");
            return 0;
        }
    }

    public void skipClose() {
        if (!peekIs(')')) {
            fail("expected ')'");
        }
    }

    public void fail(String message) {
        throw new IllegalArgumentException(message + " at " + pos + " in \"" + text + "\"");
    }
}
