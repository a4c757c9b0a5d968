/*
 * Xposed hooker that either short-circuits a hooked check with a fixed value, when the matching
 * preference is enabled, or lets the original run through chain.proceed(). The kind given at
 * construction picks the preference key and the forced value. Kinds 0 and 1 read "lens", 2 reads
 * "live_translate", 3, 4 and any unknown kind read "navigation", 5 to 7 read "search_bar", and 8
 * reads "google_entry".
 */
package unnamed;

import io.github.libxposed.api.XposedInterface;

public final class FlagHooker implements XposedInterface.Hooker {
    public final int kind;

    public FlagHooker(int kind) {
        this.kind = kind;
    }

    /**
     * The preference is looked up on every call rather than cached here, so each interception
     * reflects whatever PreferenceStore reports at that moment.
     */
    public final Object intercept(XposedInterface.Chain chain) {
        switch (this.kind) {
            case 0:
                if (PreferenceStore.isEnabled("lens")) return Boolean.TRUE;
                return chain.proceed();
            case 1:
                if (PreferenceStore.isEnabled("lens")) return Boolean.TRUE;
                return chain.proceed();
            case 2:
                if (PreferenceStore.isEnabled("live_translate")) return Boolean.TRUE;
                return chain.proceed();
            case 3:
                if (PreferenceStore.isEnabled("navigation")) return Boolean.TRUE;
                return chain.proceed();
            case 4:
                if (PreferenceStore.isEnabled("navigation")) return Boolean.TRUE;
                return chain.proceed();
            case 5:
                if (PreferenceStore.isEnabled("search_bar")) return Boolean.TRUE;
                return chain.proceed();
            case 6:
                if (PreferenceStore.isEnabled("search_bar")) return Boolean.TRUE;
                return chain.proceed();
            case 7:
                // Unlike kinds 5 and 6, this kind forces false while search_bar is enabled.
                if (PreferenceStore.isEnabled("search_bar")) return Boolean.FALSE;
                return chain.proceed();
            case 8:
                // Returns the boxed Integer 0 rather than a Boolean, so this kind suits a hooked
                // method with an int result.
                if (PreferenceStore.isEnabled("google_entry")) return 0;
                return chain.proceed();
            default:
                if (PreferenceStore.isEnabled("navigation")) return Boolean.TRUE;
                return chain.proceed();
        }
    }
}
