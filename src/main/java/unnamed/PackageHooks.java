/*
 * Collects every line of a reader into a list, closing the reader through try-with-resources even
 * when reading fails.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads a text resource, such as META-INF/xposed/scope.list, line by line.
 */
public final class PackageHooks {
    /** Every line of reader, without line ends; the reader is closed afterwards. */
    public static ArrayList<String> readLines(BufferedReader reader) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader in = reader) {
            // readLine returns null at the end, which ends the loop; empty lines are kept as empty
            // strings.
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                lines.add(line);
            }
        }
        return lines;
    }
}
