/*
 * Holds two contexts, a callback, an empty entry list and a State whose flag f starts false; the
 * constructor only stores its arguments.
 */
package d1;

import android.content.Context;

import b.j;

import java.util.ArrayList;
import java.util.List;

/** The clock editor: contexts b and c, entries f, state g. */
public class c {
    public final Context b;
    public final Context c;
    public final j d;
    public final List<a> f = new ArrayList<>();
    public final State g = new State();

    public c(Context base, Context display, j callback) {
        b = base;
        c = display;
        d = callback;
    }

    public static class State {
        public boolean f;
    }
}
