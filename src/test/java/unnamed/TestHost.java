package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import com.oplus.systemui.navigationbar.gesture.otherbusiness.GestureHomeHandleEventController;
import com.oplusos.systemui.common.feature.CustomizeFeatureOption;
import com.oplusos.systemui.common.feature.QSFeatureOption;

import io.github.libxposed.api.XposedModule;

import java.lang.reflect.Executable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Plays LSPosed for the hook tests: a fresh host, the module entry, the screens' preferences. */
public abstract class TestHost {
    Application app;

    @Before
    public void newHostProcess() {
        app = RuntimeEnvironment.getApplication();
        XposedModule.reset();
        HookState.activeHooks.clear();
        HookState.fallbackContext = null;
        HookRegistryCache.entries.clear();
        ReflectionUtils.classCache.clear();
        CircleSearchBridge.hooked = false;
        NativeGestureState.listenerBinding = null;
        NativeQuickEntryBinder.restored = false;
        GestureHomeHandleEventController.INSTANCE.listeners.clear();
        QSFeatureOption.isGoogleAssistantSupport = false;
        CustomizeFeatureOption.sIsSupportCircleToSearch = false;
    }

    /** Hands the package to a newly loaded module entry, as LSPosed does in a new process. */
    void load(String packageName, ClassLoader loader) throws Exception {
        XposedModule module = XposedModule.load(TestHost.class.getClassLoader());
        module.onPackageLoaded(new XposedModule.PackageLoadedParam(packageName, loader));
    }

    void loadSystemUi(ClassLoader loader) throws Exception {
        load("com.android.systemui", loader);
    }

    /** What the settings screens write through the LSPosed service. */
    void pref(String key, boolean value) {
        SharedPreferences preferences = new LsposedModuleService(app).getRemotePreferences("coogle");
        preferences.edit().putBoolean(key, value).commit();
    }

    /** A call of the method as the hooked process makes it. */
    static Object call(Class<?> type, String name, Object thisObject, Object... args) {
        for (Method method : type.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return XposedModule.call(method, thisObject, args);
            }
        }
        throw new AssertionError("no method " + name);
    }

    static int hookers(Executable executable) {
        return XposedModule.hookersOf(executable).size();
    }

    static int allHookers() {
        synchronized (XposedModule.HOOKS) {
            return XposedModule.HOOKS.values().stream().mapToInt(List::size).sum();
        }
    }

    static boolean logged(String text) {
        return XposedModule.LOG.stream().anyMatch(line -> line.contains(text));
    }

    /** The test loader without the named classes. */
    static ClassLoader without(String... names) {
        List<String> hidden = Arrays.asList(names);
        return new ClassLoader(TestHost.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (hidden.contains(name)) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
    }
}
