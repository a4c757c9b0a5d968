/*
 * i ignores the context and prefixes the key, so key "x" gives "Label x".
 */
package i5;

import android.content.Context;

public class d {
    public static String i(Context context, String key) {
        return "Label " + key;
    }
}
