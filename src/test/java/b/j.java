/*
 * Keeps its owner in a and answers every invoke with null.
 */
package b;

/** The clock editor's list callback; a is its owner (the editor's display context). */
public class j {
    public final Object a;

    public j(Object owner) {
        a = owner;
    }

    public Object invoke(Object value) {
        return null;
    }
}
