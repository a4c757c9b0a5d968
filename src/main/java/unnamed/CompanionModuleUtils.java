/*
 * Two static helpers shared by the module. One sends log lines to the Xposed runtime when a module
 * instance is attached and to the platform log otherwise. The other runs a shell command through
 * su and turns a timeout or non-zero exit into an IOException.
 */
package unnamed;

import android.util.Log;

import io.github.libxposed.api.XposedModule;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class CompanionModuleUtils {
    /** Logs through the attached runtime, else (or when that throws) through android.util.Log. */
    public static void logToXposed(int priority, String tag, String message, Throwable throwable) {
        XposedModule module = ModuleEnvironment.module;
        if (module != null) {
            try {
                module.log(priority, tag, message, throwable);
                return;
            } catch (Throwable ignored) {
                // Falls through to android.util.Log.
            }
        }
        // The platform log takes a single string, so the stack trace is added after a newline.
        Log.println(priority, tag, throwable != null ? message + "\n" + Log.getStackTraceString(throwable) : message);
    }

    /** Runs the shell command as root; a refusal, a non-zero exit or the timeout throws. */
    public static void runRootCommand(String command, int timeoutSeconds) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("su", "-c", command).redirectErrorStream(true).start();
        // waitFor returns false when the timeout passes first; the process is then killed so no
        // root shell is left running.
        if (!process.waitFor(timeoutSeconds, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IOException("Root command timed out");
        }
        if (process.exitValue() != 0) {
            throw new IOException("Root command failed with exit code " + process.exitValue());
        }
    }
}
