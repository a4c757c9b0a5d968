/*
 * Keeps only the first two constructor arguments, key in a and label in b, and drops the rest.
 */
package d1;

/** A clock editor entry; a is its key. */
public class a {
    public final String a;
    public final String b;

    public a(String key, String label, int icon, String s1, String s2, String s3, boolean z1, boolean z2, int i) {
        this.a = key;
        this.b = label;
    }
}
