/*
 * Xposed hook that lets the original resource call run, then adds four options to the returned
 * string array. This happens only for the configured Resources object and resource id; any other
 * call gets the original result back unchanged.
 */
package unnamed;

import android.content.res.Resources;

import io.github.libxposed.api.XposedInterface;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.LinkedHashSet;

public final class ResourceHooker implements XposedInterface.Hooker {

    public Resources resources;
    public int resourceId;

    public final Object intercept(XposedInterface.Chain chain) {
        Resources resources = this.resources;
        int id = this.resourceId;
        // proceed runs before the match test, so the original lookup happens on every call.
        Object result = chain.proceed();
        if (chain.getThisObject() != resources || !ObjectUtils.areEqual(chain.getArgs().get(0), Integer.valueOf(id))) {
            return result;
        }
        String[] values = (String[]) result;
        // A LinkedHashSet keeps the original order and drops repeats. For example, [a, none]
        // becomes [a, assistant, wallet, qr_code_scanner, home, none], and a value already present
        // keeps its place.
        AbstractCollection collection = new LinkedHashSet<>(Arrays.asList(values));
        boolean hadNone = collection.remove("none");
        collection.add("assistant");
        collection.add("wallet");
        collection.add("qr_code_scanner");
        collection.add("home");
        // Keeps "none" as the last entry when it was present
        if (hadNone) {
            collection.add("none");
        }
        return (String[]) collection.toArray(new String[0]);
    }
}
