/*
 * Base of the hook tests, acting as LSPosed for one process. Before each test it clears every
 * static field the module and the hooked classes keep. Its helpers then load a new module entry
 * for a package, write the module's preferences, call methods through the hookers and count them.
 * It also builds the loaders the tests need: a system server loader that defines the voice
 * interaction classes itself, and one that hides chosen classes.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import com.oplus.systemui.navigationbar.gesture.otherbusiness.GestureHomeHandleEventController;
import com.oplusos.systemui.common.feature.CustomizeFeatureOption;
import com.oplusos.systemui.common.feature.QSFeatureOption;

import io.github.libxposed.api.XposedModule;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Plays LSPosed for the hook tests: a fresh host, the module entry, the screens' preferences. */
public abstract class TestHost {
    Application app;

    @Before
    public void newHostProcess() {
        // Robolectric keeps static state across tests in one sandbox, so each field is reset here
        // to start as a new process would.
        app = RuntimeEnvironment.getApplication();
        XposedModule.reset();
        HookState.activeHooks.clear();
        HookState.fallbackContext = null;
        HookRegistryCache.entries.clear();
        ReflectionUtils.classCache.clear();
        CircleSearchBridge.hooked = false;
        NativeGestureState.listenerBinding = null;
        NativeQuickEntryBinder.restored = false;
        SessionHelper.pending = null;
        GestureHomeHandleEventController.INSTANCE.listeners.clear();
        QSFeatureOption.isGoogleAssistantSupport = false;
        CustomizeFeatureOption.sIsSupportCircleToSearch = false;
    }

    /** Hands the package to a newly loaded module entry, as LSPosed does in a new process. */
    void load(String packageName, ClassLoader loader) throws Exception {
        // Only the entry is new. Static state such as XposedModule.HOOKS carries over, so a second
        // load sees the hooks of the first.
        XposedModule module = XposedModule.load(TestHost.class.getClassLoader());
        module.onPackageLoaded(new XposedModule.PackageLoadedParam(packageName, loader));
    }

    void loadSystemUi(ClassLoader loader) throws Exception {
        load("com.android.systemui", loader);
    }

    /** What the settings screens write through the LSPosed service. */
    void pref(String key, boolean value) {
        SharedPreferences preferences = new LsposedModuleService(app).getRemotePreferences("coogle");
        // commit writes at once, so a hook that reads the preference right after sees the new
        // value.
        preferences.edit().putBoolean(key, value).commit();
    }

    /** A call of the method as the hooked process makes it. */
    static Object call(Class<?> type, String name, Object thisObject, Object... args) {
        // Only declared methods are searched, and the first with that name and argument count is
        // taken, so the pair must pick out one method. thisObject is null for a static method.
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                // The call goes through XposedModule.call so every installed hooker runs around
                // the method.
                return XposedModule.call(method, thisObject, args);
            }
        }
        throw new AssertionError("no method " + name);
    }

    static int hookers(Executable executable) {
        return XposedModule.hookersOf(executable).size();
    }

    static int allHookers() {
        // Reads the map under its own monitor and sums the hooker list of every executable.
        synchronized (XposedModule.HOOKS) {
            return XposedModule.HOOKS.values().stream().mapToInt(List::size).sum();
        }
    }

    static boolean logged(String text) {
        return XposedModule.LOG.stream().anyMatch(line -> line.contains(text));
    }

    /**
     * The system server's loader: Android's own voice interaction service shadows its stand-in
     * (src/test/java/com/android/server/voiceinteraction) on the sandbox class path, so this loader
     * defines the stand-in from the test classes.
     */
    static ClassLoader systemServer() {
        return new ClassLoader(TestHost.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only the voice interaction package is defined here; every other name is asked of
                // the test loader as usual.
                if (!name.startsWith("com.android.server.voiceinteraction.")) {
                    return super.loadClass(name, resolve);
                }
                // The lock and findLoadedClass make a repeat request return the class already
                // defined, since defineClass rejects a name this loader has already defined.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] bytes = in.readAllBytes();
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
    }

    /** The voice interaction service stand-in of the system server's loader, Google's service active. */
    static Object voiceService(ClassLoader systemServer) throws Exception {
        // The service is created through its no-argument constructor. Because its class comes from
        // the separate loader, mImpl's component is then set reflectively to
        // FeatureScopes.GOOGLE's .Voice class.
        Object service = systemServer.loadClass(HookEntry.VOICE_INTERACTION_STUB).getConstructor().newInstance();
        set(ReflectionUtils.getFieldValue(service, "mImpl"), "mComponent",
                new ComponentName(FeatureScopes.GOOGLE, FeatureScopes.GOOGLE + ".Voice"));
        return service;
    }

    static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        // Works on the target's runtime class, so it reaches fields of classes from any loader.
        ReflectionUtils.findField(target.getClass(), name).set(target, value);
    }

    /** A show from the navigation handle (invocation type 1); the callbacks the service got. */
    static List<?> show(Object service) throws Exception {
        Bundle navigationHandle = new Bundle();
        navigationHandle.putInt("invocation_type", 1);
        // Five arguments, the bundle, 0 and three nulls, match the service's
        // showSessionForActiveService.
        call(service.getClass(), "showSessionForActiveService", service, navigationHandle, 0, null, null, null);
        // Idling runs what the main looper holds, such as the retry of a failed show, before the
        // list is read. The list holds every call since the service was created.
        shadowOf(Looper.getMainLooper()).idle();
        return (List<?>) ReflectionUtils.getFieldValue(service, "shown");
    }

    /** The test loader without the named classes. */
    static ClassLoader without(String... names) {
        List<String> hidden = Arrays.asList(names);
        return new ClassLoader(TestHost.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Listed names fail before the parent is asked, so the module sees them as absent;
                // all other names load as usual.
                if (hidden.contains(name)) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
    }
}
