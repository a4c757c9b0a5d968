/*
 * Theme entry points that hand colors, typography, shapes and motion to content through
 * composition locals. theme reads themeActiveLocal. Outside any theme, it provides true for that
 * local and runs an eh body holding its arguments. Inside a theme, it fills null colors or
 * typography from themeLocal's current values and calls themeContent. themeContent bundles the
 * four values into a u80, remembers selection colors derived from the primary color, and provides
 * the theme, an indication and the selection colors around content. Both functions register a
 * restart lambda carrying their original arguments.
 */
package unnamed;


public abstract class ThemedComponents {
    /**
     * themeActiveLocal is read as a Boolean to tell whether a theme is already active. themeLocal
     * carries the current u80 values.
     */
    public static final nx0 themeActiveLocal;
    public static final nx0 themeLocal;

    static {
        v80 activeDefault = new v80(0);
        themeActiveLocal = new nx0(activeDefault);
        v80 themeDefault = new v80(1);
        themeLocal = new nx0(themeDefault);
    }

    /**
     * changed holds the caller's state in three-bit slots: bits 1 and 2 for colors, 4 and 5 for
     * typography, 13 and 14 for content. An empty slot is filled by asking the composer whether
     * that argument changed.
     */
    public static final void theme(df colors, db0 typography, pg content, kw composer, int changed) {
        composer.W(1317329884);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 0xd80 fills the slots at 0x180 and 0xc00, which theme has no arguments for, so flags
        // follows themeContent's slot layout.
        int flags = ((changed & 0x30) == 0 ? dirty | (composer.f(typography) ? 32 : 16) : dirty) | 0xd80;
        if ((changed & 0x6000) == 0) {
            flags |= composer.h(content) ? 16384 : 8192;
        }
        // When the masked flags equal 0x2492, no slot reports a change and bit 0 is clear, so
        // composer.N may skip the body; composer.Q() then runs instead.
        if (composer.N(flags & 1, (flags & 0x2493) != 9362)) {
            nx0 active = ThemedComponents.themeActiveLocal;
            // Already inside a theme: reuse its values for anything not given
            if ((Boolean) composer.j(active)) {
                composer.V(1458663246);
                nx0 local = ThemedComponents.themeLocal;
                df resolvedColors;
                if (colors == null) {
                    composer.V(-1061323065);
                    resolvedColors = ((u80) composer.j(local)).a;
                    composer.p(false);
                } else {
                    composer.V(-1061323964);
                    composer.p(false);
                    resolvedColors = colors;
                }
                db0 resolvedTypography;
                if (typography == null) {
                    composer.V(-1061320824);
                    resolvedTypography = ((u80) composer.j(local)).d;
                    composer.p(false);
                } else {
                    composer.V(-1061321754);
                    composer.p(false);
                    resolvedTypography = typography;
                }
                composer.V(-1061318682);
                // Shapes and motion always come from the enclosing theme.
                b31 motion = ((u80) composer.j(local)).b;
                composer.p(false);
                composer.V(-1061316862);
                su0 shapes = ((u80) composer.j(local)).c;
                composer.p(false);
                // Only the content slot (0xe000) is passed on. The resolved colors and typography
                // may differ from the caller's, so their slots start empty and themeContent checks
                // them again.
                themeContent(resolvedColors, resolvedTypography, shapes, motion, content, composer, flags & 0xe000);
                composer.p(false);
            } else {
                composer.V(1458990389);
                // Outside a theme, themeActiveLocal is provided as true, so code inside the body
                // reads true from it.
                xm0 provided = active.a(Boolean.TRUE);
                eh body = new eh(2);
                body.f = colors;
                body.g = typography;
                body.h = content;
                u21.a(provided, a81.A(1535649272, body, composer), composer, 56);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        // composer.r() returns the scope to restart, if any. Its h4 lambda keeps the original
        // arguments and changed, not the resolved values.
        en0 scope = composer.r();
        if (scope != null) {
            h4 restart = new h4(1);
            restart.h = colors;
            restart.i = typography;
            restart.f = content;
            restart.g = changed;
            scope.d = restart;
        }
    }

    public static final void themeContent(df colors, db0 typography, su0 shapes, b31 motion, pg content, kw composer, int changed) {
        composer.W(904511636);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(colors) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(typography) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(shapes) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(motion) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(content) ? 16384 : 8192;
        }
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            u80 themeValues = new u80(colors, motion, shapes, typography);
            xp0 indication = jp0.a(false, null, 255);
            // Selection colors are rebuilt only when primary color a changes or nothing is
            // remembered yet (ih.a). k01 receives the color and bf.c applied to it with 0.4.
            long color = colors.a;
            boolean colorChanged = composer.e(color);
            Object remembered = composer.K();
            if (colorChanged || remembered == ih.a) {
                remembered = new k01(color, bf.c(color, 0.4F));
                composer.e0(remembered);
            }
            // Provides the theme values, the indication from jp0.a and the selection colors
            // together. Content runs inside a w80 body that also holds motion.
            xm0[] provided = new xm0[3];
            k01 selectionColors = (k01) remembered;
            provided[0] = themeLocal.a(themeValues);
            provided[1] = az.a.a(indication);
            provided[2] = l01.a.a(selectionColors);
            w80 body = new w80(0);
            body.f = motion;
            body.g = content;
            u21.b(provided, a81.A(-1750539308, body, composer), composer, 56);
        } else {
            composer.Q();
        }
        // Same restart registration as theme, storing all five arguments and changed.
        en0 scope = composer.r();
        if (scope != null) {
            dt restart = new dt(1);
            restart.h = colors;
            restart.i = typography;
            restart.j = shapes;
            restart.k = motion;
            restart.f = content;
            restart.g = changed;
            scope.d = restart;
        }
    }
}
