// Stand-in for the libxposed API's XposedInterface, the host LSPosed's side of a module (not served
// by Maven Central). Only the members the module calls: a hook is an interceptor (Hooker) around a
// method or constructor, run through a Chain that proceeds to the next hooker or the original.
// XposedModule (beside this file) plays the host that keeps the hookers and runs the chains.
package io.github.libxposed.api;

import android.content.SharedPreferences;

import java.lang.reflect.Executable;
import java.util.List;

public interface XposedInterface {
    /** Runs around a hooked call; returns the call's result. */
    interface Hooker {
        Object intercept(Chain chain);
    }

    /** One hooked call as a hooker sees it. */
    interface Chain {
        Executable getExecutable();

        Object getThisObject();

        List<Object> getArgs();

        /** Goes on to the next hooker, or the original, with the call's arguments. */
        Object proceed();

        Object proceed(Object[] args);
    }

    interface HookBuilder {
        HookHandle intercept(Hooker hooker);
    }

    interface HookHandle {
        void unhook();
    }

    HookBuilder hook(Executable origin);

    boolean deoptimize(Executable executable);

    void log(int priority, String tag, String message, Throwable throwable);

    SharedPreferences getRemotePreferences(String group);
}
