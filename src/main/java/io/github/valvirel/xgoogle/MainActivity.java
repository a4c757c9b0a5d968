/*
 * Holds the app's screen state and the actions behind it. The constructor wires the activity
 * plumbing and an initial AppState. onCreate restores language, look and feature flags from local
 * preferences, installs the Compose content and hands the current LSPosed service to
 * onServiceChanged, which loads remote feature flags and requests hook scopes. Every UI change
 * goes through setState, which publishes a fresh AppState into the shared state flow that
 * currentState reads back. Slow work such as status checks, companion installs, scope refreshes
 * and feature changes goes to one single-thread executor, so those tasks run one after another in
 * the order they were submitted.
 */
package io.github.valvirel.xgoogle;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ResultRegistryProvider;
import unnamed.SystemMissingNotifier;
import unnamed.ActivityContextListener;
import unnamed.PreferenceOpener;
import unnamed.ScopeAsk;
import unnamed.ScopeCallback;
import unnamed.CheckRunnable;
import unnamed.ScopeStatus;
import unnamed.BarStyle;
import unnamed.IterableUtils;
import unnamed.LsposedBridge;
import unnamed.DelayedReadyTimer;
import unnamed.UnitValue;
import unnamed.AppState;
import unnamed.WindowThemeHolder;
import unnamed.LifecycleState;
import unnamed.StringUtils;
import unnamed.ScopeActionTask;
import unnamed.ActivityResultState;
import unnamed.PackageLaunchTask;
import unnamed.BaseActivity;
import unnamed.ActivityStore;
import unnamed.ActionKind;
import unnamed.ListHolder;
import unnamed.CollectionsExt;
import unnamed.ScopeRequest;
import unnamed.ViewParams;
import unnamed.LifecycleObserverTask;
import unnamed.SavedStateController;
import unnamed.ScopeTarget;
import unnamed.AssistantInfo;
import unnamed.ComposeView;
import unnamed.FeatureScopes;
import unnamed.Language;
import unnamed.AssistantNone;
import unnamed.StateUtils;
import unnamed.RefreshTask;
import unnamed.ThemeController;
import unnamed.AssistantUnset;
import unnamed.ResourceCache;
import unnamed.AssistantEmpty;
import unnamed.BoolDefaults;
import unnamed.ScopeGrantTask;
import unnamed.SavedStateAttachCallback;
import unnamed.Registry;
import unnamed.AssistantState;
import unnamed.LifecycleRegistry;
import unnamed.SwitchMaps;
import unnamed.Failure;
import unnamed.ObjectUtils;
import unnamed.Preconditions;
import unnamed.ScopeCallbackNoop;
import unnamed.AppStrings;
import unnamed.ContentBuilder;
import unnamed.ResultUtils;
import unnamed.CompanionFeatures;
import unnamed.MutableStateFlow;
import unnamed.StringsProvider;
import unnamed.CheckStatus;
import unnamed.SupportState;
import unnamed.ComposeLambda;
import unnamed.LifecycleTags;
import unnamed.ThemeSettings;
import unnamed.ScopeRefreshTask;
import unnamed.ViewTreeViewModelStoreOwner;
import unnamed.LifecycleOwnerHolder;
import unnamed.CompanionCheckError;
import unnamed.SystemUiHooks;
import unnamed.StringFormatter;
import unnamed.PackageHooks;
import unnamed.CompanionInstallError;
import unnamed.ViewTaskFactory;
import unnamed.MenuHostHelper;
import unnamed.Lazy;
import unnamed.StartupTask;

/**
 * Extends BaseActivity, whose lifecycle, saved-state, result-registry and listener fields the
 * constructor fills in by hand before this class's own fields are set.
 */
public final class MainActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    /**
     * A single-thread executor, so background tasks never overlap and finish in submission order.
     * It is shut down in onDestroy, after which no new task can be submitted.
     */
    public final ExecutorService executor;
    /**
     * Five fixed feature keys, built once in the constructor and never reassigned.
     */
    public final Set assistantFeatures;
    /**
     * Stays null until onServiceChanged obtains preferences from the LSPosed service.
     * installCompanion, applyFeature and toggleFeature return early while it is null, and
     * loadFeatures falls back to the in-memory flags.
     */
    public SharedPreferences remotePreferences;
    /**
     * Feature keys that have a ScopeGrantTask queued or running. applyFeature adds the key and
     * uses the add result to reject a second request for the same key, and toggleFeature refuses
     * keys already in the set.
     */
    public final LinkedHashSet busyFeatures;
    /**
     * Cleared on every onResume and set by checkSupport. A non-forced support check therefore
     * starts at most once per resume.
     */
    public boolean supportCheckStarted;
    /**
     * Compared against SystemClock.elapsedRealtime in checkSupport, so any value stored here must
     * come from that clock. installCompanion sets it to null so the next check is not held back by
     * the 30-second window.
     */
    public Long lastSupportCheckAt;
    public boolean extraFlag;
    /**
     * Single source of UI state: setState writes a new AppState and currentState reads the latest
     * one back.
     */
    public final MutableStateFlow state;
    /**
     * Supplies the local SharedPreferences through preferences(). These are separate from
     * remotePreferences, which come from the LSPosed service.
     */
    public final Lazy preferencesLazy;

    public MainActivity() {
        // Base activity setup: lifecycle, saved state, result registry and listener lists
        LifecycleRegistry lifecycle = new LifecycleRegistry(this, true);
        this.lifecycleRegistry = lifecycle;
        ActivityStore contextStore = new ActivityStore();
        CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
        contextStore.listeners = listeners;
        this.contextStore = contextStore;
        MenuHostHelper menuStore = new MenuHostHelper(21);
        menuStore.entries = new CopyOnWriteArrayList<>();
        new HashMap<>();
        this.menuStore = menuStore;
        SavedStateAttachCallback binder = new SavedStateAttachCallback(21);
        binder.activity = this;
        Registry registry = new Registry();
        registry.owner = this;
        registry.binder = binder;
        registry.listHolder = new ListHolder(8);
        registry.entries = new LinkedHashMap<>();
        registry.enabled = true;
        LifecycleOwnerHolder controller = new LifecycleOwnerHolder(21);
        controller.registry = registry;
        LifecycleOwnerHolder savedStateRegistry = new LifecycleOwnerHolder(20);
        savedStateRegistry.registry = registry;
        controller.savedStateRegistry = savedStateRegistry;
        this.savedStateOwner = controller;
        DelayedReadyTimer readyTimer = new DelayedReadyTimer();
        readyTimer.activity = this;
        // The ready timer's deadline is ten seconds after construction, measured on the uptime
        // clock, which does not advance during deep sleep.
        readyTimer.deadline = SystemClock.uptimeMillis() + 10000L;
        this.readyTimer = readyTimer;
        ViewTaskFactory fullyDrawnFactory = new ViewTaskFactory(1);
        fullyDrawnFactory.target = this;
        this.fullyDrawnLazy = new Lazy(fullyDrawnFactory);
        new AtomicInteger();
        ActivityResultState resultState = new ActivityResultState();
        resultState.codeToKey = new LinkedHashMap<>();
        resultState.keyToCode = new LinkedHashMap<>();
        new LinkedHashMap<>();
        resultState.launchedKeys = new ArrayList<>();
        resultState.keyToCallback = new LinkedHashMap<>();
        resultState.parsedResults = new LinkedHashMap<>();
        resultState.pendingResults = new Bundle();
        this.resultState = resultState;
        this.configurationListeners = new CopyOnWriteArrayList<>();
        this.trimMemoryListeners = new CopyOnWriteArrayList<>();
        this.newIntentListeners = new CopyOnWriteArrayList<>();
        this.multiWindowListeners = new CopyOnWriteArrayList<>();
        this.pictureInPictureListeners = new CopyOnWriteArrayList<>();
        this.userLeaveHintListeners = new CopyOnWriteArrayList<>();
        ViewTaskFactory viewModelFactory = new ViewTaskFactory(2);
        viewModelFactory.target = this;
        this.viewModelFactoryLazy = new Lazy(viewModelFactory);
        StartupTask firstStartupTask = new StartupTask(0);
        firstStartupTask.activity = this;
        // Both startup tasks and the observer task are registered before registry.attach() and
        // before the lifecycle state check, so they see every lifecycle event from the start.
        lifecycle.addObserver(firstStartupTask);
        StartupTask secondStartupTask = new StartupTask(1);
        secondStartupTask.activity = this;
        lifecycle.addObserver(secondStartupTask);
        LifecycleObserverTask observerTask = new LifecycleObserverTask(1);
        observerTask.target = this;
        lifecycle.addObserver(observerTask);
        registry.attach();
        LifecycleState currentLifecycleState = lifecycle.state;
        // Construction may only go on while the lifecycle is still INITIALIZED or CREATED. Any
        // later state is rejected before the saved-state providers below are registered.
        if (currentLifecycleState != LifecycleState.INITIALIZED && currentLifecycleState != LifecycleState.CREATED) {
            Preconditions.checkArgument("Failed requirement.");
            throw null;
        }
        // Registers the saved-state-handles provider only when none is registered under that key,
        // so the same key is never registered twice. Its observer task is added to the lifecycle
        // in the same step.
        if (savedStateRegistry.getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            SavedStateController handlesProvider = new SavedStateController();
            handlesProvider.registry = savedStateRegistry;
            ViewTaskFactory handlesFactory = new ViewTaskFactory(8);
            handlesFactory.target = this;
            handlesProvider.handlesLazy = new Lazy(handlesFactory);
            savedStateRegistry.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handlesProvider);
            LifecycleObserverTask handlesTask = new LifecycleObserverTask(3);
            handlesTask.target = handlesProvider;
            lifecycle.addObserver(handlesTask);
        }
        ResultRegistryProvider resultProvider = new ResultRegistryProvider(0);
        resultProvider.owner = this;
        // Registers the result provider under its saved-state key, so pending activity results can
        // be saved and restored with the activity.
        savedStateRegistry.registerProvider("android:support:activity-result", resultProvider);
        ActivityContextListener contextListener = new ActivityContextListener();
        contextListener.activity = this;
        BaseActivity attachedActivity = contextStore.activity;
        // If a context is already attached, the listener runs at once. It is then also added to
        // the listener set, so it is notified of later attachments too.
        if (attachedActivity != null) {
            contextListener.onContextAvailable(attachedActivity);
        }
        listeners.add(contextListener);
        ViewTaskFactory discardedFactory = new ViewTaskFactory(3);
        discardedFactory.target = this;
        new Lazy(discardedFactory);
        ViewTaskFactory backFactory = new ViewTaskFactory(4);
        backFactory.target = this;
        this.backDispatcherLazy = new Lazy(backFactory);
        // One worker thread for every background task this activity starts.
        this.executor = Executors.newSingleThreadExecutor();
        this.assistantFeatures = StateUtils.setOf(new String[]{"circle_vibrate", "hey_google", "circle_long_press",
                "circle_side_hold", "circle_double_tap"});
        this.busyFeatures = new LinkedHashSet<>();
        Iterable featureKeys = AppState.FEATURE_KEYS;
        int capacity = ObjectUtils.mapCapacity(IterableUtils.sizeOrDefault(featureKeys));
        // The map is sized from the key count and never starts below 16. For example, if
        // mapCapacity returns 8, the map gets 16. If it returns 40, the map gets 40.
        Map features = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object key : featureKeys) {
            // Starts each feature at its built-in default. onCreate and loadFeatures overwrite
            // these with stored values.
            features.put(key, BoolDefaults.defaultEnabled((String) key));
        }
        // Initial state before onCreate runs: no companion check in progress, the idle check
        // status, an unset assistant, unknown support and Turkish as the starting language.
        // onCreate replaces the language with a saved or system choice.
        this.state = StateUtils.mutableStateOf(new AppState(false, features, false, false, Collections.emptyList(), CheckStatus.IDLE, "", AssistantUnset.INSTANCE, SupportState.UNKNOWN, false, ActionKind.NONE, "", Language.TURKISH, new ThemeSettings(false, 0, false, false), true));
        ViewTaskFactory preferencesFactory = new ViewTaskFactory(7);
        preferencesFactory.target = this;
        // The preferences factory is wrapped here, and preferences() reads it through this Lazy.
        this.preferencesLazy = new Lazy(preferencesFactory);
    }

    /**
     * Opens the default-assistant picker in system settings. If that activity is missing or not
     * allowed, it opens voice input settings instead. Any failure of both attempts becomes a
     * Failure and is shown as an error.
     */
    public static final void openAssistantSettings(MainActivity activity) {
        Object result;
        try {
            Intent intent = new Intent().setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DefaultAssistPickerActivity"));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                // Only ActivityNotFoundException and SecurityException lead to this fallback. A
                // failure of the fallback itself is caught by the outer handler.
                activity.startActivity(new Intent("android.settings.VOICE_INPUT_SETTINGS"));
            }
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = SystemUiHooks.toFailure(th);
        }
        // Shows the error only when the result wraps an exception, meaning both launches failed.
        if (ResultUtils.exceptionOrNull(result) != null) {
            activity.showError(activity.strings().assistantSettingsOpenFailed);
        }
    }

    public static final void selectLanguage(MainActivity activity, Language selectedLanguage) {
        // Stores the language code locally so that onCreate can find the same Language again on
        // the next start.
        activity.preferences().edit().putString("language", selectedLanguage.code).apply();
        // Passes the chosen language into AppState.copy and publishes the result. strings() then
        // reads this language on every call, so the visible texts change with the next state read.
        activity.setState(AppState.copy(activity.currentState(), false, null, false, false, null, null, null, null, null, false, null, null, selectedLanguage, null, 28671));
    }

    public static final void selectLook(MainActivity activity, ThemeSettings look) {
        // All four look settings are written in one editor commit, under the same keys and
        // defaults that onCreate reads back.
        activity.preferences().edit().putBoolean("hyper_style", look.hyperStyle).putInt("look_theme", look.theme).putBoolean("look_monet", look.monet).putBoolean("look_blur", look.blur).apply();
        activity.setState(AppState.copy(activity.currentState(), false, null, false, false, null, null, null, null, null, false, null, null, null, look, 24575));
    }

    /**
     * Starts a background status check unless one is already in progress.
     */
    public static final void startStatusCheck(MainActivity activity) {
        CheckStatus current = activity.currentState().checkStatus;
        CheckStatus checking = CheckStatus.CHECKING;
        // Returns when a check is already CHECKING, so repeated taps do not queue duplicate check
        // tasks.
        if (current == checking) {
            return;
        }
        // Sets CHECKING before submitting the task, so a second call arriving before the task runs
        // is turned away by the check above.
        activity.setState(AppState.copy(activity.currentState(), false, null, false, false, null, checking, null, null, null, false, null, null, null, null, 32735));
        Executor executor = activity.executor;
        CheckRunnable task = new CheckRunnable(2);
        task.activity = activity;
        executor.execute(task);
    }

    /**
     * Opens a fixed project web page in a browser. Any launch failure is turned into a Failure and
     * reported with the link error text.
     */
    public static final void openSourcePage(MainActivity activity) {
        Object result;
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://code.example/maintainer/project")));
            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            result = SystemUiHooks.toFailure(e);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            activity.showError(activity.strings().linkOpenFailed);
        }
    }

    /**
     * Same pattern as openSourcePage, with a fixed chat web page and the chat error text.
     */
    public static final void openChat(MainActivity activity) {
        Object result;
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://chat.example/maintainer")));
            result = UnitValue.INSTANCE;
        } catch (Throwable e) {
            result = SystemUiHooks.toFailure(e);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            activity.showError(activity.strings().chatOpenFailed);
        }
    }

    /**
     * Opens the LSPosed manager directly on this module's page. If that fails, it launches the
     * manager's main screen. Only if both fail does it show the manager error.
     */
    public static final void openLsposedManager(MainActivity activity) {
        Object unit = UnitValue.INSTANCE;
        // When no hook scopes are missing but the companion is outdated, opening the manager would
        // not help. The companion update prompt is shown instead.
        if (activity.currentState().missingScopeApps.isEmpty() && activity.currentState().supportState == SupportState.OUTDATED) {
            activity.showAction(ActionKind.COMPANION_UPDATE);
            return;
        }
        // Android assigns each user a block of 100000 uids, so the division gives the user id. For
        // example, uid 1010123 belongs to user 10 and uid 10123 to user 0.
        int userId = android.os.Process.myUid() / 100000;
        Intent managerIntent = new Intent("android.intent.action.MAIN").setComponent(new ComponentName("org.lsposed.manager", "org.lsposed.manager.ui.activity.MainActivity")).setData(Uri.parse("module://" + activity.getPackageName() + ":" + userId)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Object result;
        try {
            activity.startActivity(managerIntent);
            result = unit;
        } catch (Throwable th) {
            result = SystemUiHooks.toFailure(th);
        }
        // Runs only after the direct launch failed. It then tries the manager's launcher intent.
        if (ResultUtils.exceptionOrNull(result) != null) {
            try {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("org.lsposed.manager");
                activity.startActivity(intent);
            } catch (Throwable th) {
                // unit is overwritten only when the fallback throws. If the fallback succeeds,
                // result becomes UnitValue.INSTANCE and no error is shown.
                unit = SystemUiHooks.toFailure(th);
            }
            result = unit;
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            activity.showError(activity.strings().managerOpenFailed);
        }
    }

    /**
     * Opens the cloud restore flow if its package is installed, and otherwise prompts to install
     * it.
     */
    public static final void launchCloudRestore(MainActivity activity) {
        Object packageInfo;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo("com.google.android.apps.restore", 0);
        } catch (Throwable th) {
            packageInfo = SystemUiHooks.toFailure(th);
        }
        // Any lookup failure, not only a missing package, is treated as not installed and leads to
        // the RESTORE_INSTALL prompt.
        if (packageInfo instanceof Failure) {
            activity.showAction(ActionKind.RESTORE_INSTALL);
        } else {
            // The launch itself runs on the executor together with the user id.
            Intent intent = new Intent().setClassName("com.google.android.apps.restore", "com.google.android.apps.pixelmigrate.cloudrestore.component.CloudRestoreFlowActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppStrings strings = activity.strings();
            // Same per-user uid arithmetic as in openLsposedManager. The strings are captured now
            // so the task reports errors in the language active when the user tapped.
            int userId = android.os.Process.myUid() / 100000;
            Executor executor = activity.executor;
            PackageLaunchTask task = new PackageLaunchTask(0);
            task.activity = activity;
            task.userId = userId;
            task.intent = intent;
            task.strings = strings;
            executor.execute(task);
        }
    }

    /**
     * Runs the action behind the prompt currently shown, chosen by the ActionKind ordinal. Ordinal
     * 2 installs the companion for the first time, 5 hides the launcher, 6 refreshes scopes, 7
     * opens the latest release page, 8 and 9 reinstall the companion, and 11 opens the store page
     * of the restore app.
     */
    public static final void confirmAction(MainActivity activity) {
        // The action is read before dismissAction because dismissing replaces it with
        // ActionKind.NONE.
        ActionKind action = activity.currentState().action;
        activity.dismissAction();
        int ordinal = action.ordinal();
        if (ordinal != 2) {
            if (ordinal != 11) {
                switch (ordinal) {
                    case 5:
                        activity.setLauncherHidden(true);
                        return;
                    case 6:
                        // A scope refresh that is already running is not started again.
                        if (activity.currentState().grantingScopes) {
                            return;
                        }
                        ArrayList scopes;
                        synchronized (LsposedBridge.class) {
                            ResourceCache service = LsposedBridge.service;
                            scopes = service == null ? null : service.getScopes();
                        }
                        // When LSPosed is not connected there is no scope list to refresh, so the
                        // prompt is only dismissed.
                        if (scopes != null) {
                            // Marks scope granting as in progress before the task is queued. Later
                            // confirmations then return at the check above.
                            activity.setState(AppState.copy(activity.currentState(), false, null, false, true, null, null, null, null, null, false, null, null, null, null, 32759));
                            AppStrings strings = activity.strings();
                            Executor executor = activity.executor;
                            ScopeRefreshTask task = new ScopeRefreshTask(1);
                            task.activity = activity;
                            task.scopes = scopes;
                            task.strings = strings;
                            executor.execute(task);
                            return;
                        }
                        return;
                    case 7:
                        activity.openUrl("https://code.example/maintainer/project/releases/latest", activity.strings().linkOpenFailed);
                        return;
                    case 8:
                    case 9:
                        activity.installCompanion(false);
                        return;
                    default:
                        return;
                }
            } else {
                Object result;
                try {
                    // Tries the store app through a market URI first. If no app handles it, the
                    // same listing opens as a web page through openUrl.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.apps.restore")));
                    result = UnitValue.INSTANCE;
                } catch (Throwable th) {
                    result = SystemUiHooks.toFailure(th);
                }
                if (ResultUtils.exceptionOrNull(result) != null) {
                    activity.openUrl("https://play.google.com/store/apps/details?id=com.google.android.apps.restore", activity.strings().storeOpenFailed);
                }
                return;
            }
        }
        // Reached only for ordinal 2, the only case that falls out of the branches above, so it is
        // the first-install path.
        activity.installCompanion(true);
    }

    public final AppStrings strings() {
        // Looks up the string table for the language in the current state, so callers always get
        // texts in the language currently chosen.
        return StringsProvider.forLanguage(currentState().language);
    }

    public final SharedPreferences preferences() {
        return (SharedPreferences) this.preferencesLazy.getValue();
    }

    /**
     * Queues the companion install or reinstall. It does nothing until remote preferences are
     * available.
     */
    public final void installCompanion(boolean firstInstall) {
        SharedPreferences prefs = this.remotePreferences;
        if (prefs == null) {
            return;
        }
        // Clearing the timestamp means the next checkSupport after the install is not held back by
        // the 30-second window.
        this.lastSupportCheckAt = null;
        // Sets SupportState.INSTALLING and closes any open prompt before the task is queued, so
        // the UI shows progress at once.
        setState(AppState.copy(currentState(), false, null, true, false, null, null, null, null, SupportState.INSTALLING, false, ActionKind.NONE, null, null, null, 31483));
        AppStrings strings = strings();
        // Counts as disabled only when the flag is explicitly FALSE. A missing navigation entry
        // gives false here.
        boolean navigationDisabled = ObjectUtils.areEqual(currentState().features.get("navigation"), Boolean.FALSE);
        ScopeActionTask task = new ScopeActionTask();
        task.activity = this;
        task.navigationDisabled = navigationDisabled;
        task.preferences = prefs;
        task.firstInstall = firstInstall;
        task.strings = strings;
        this.executor.execute(task);
    }

    /**
     * Enables or disables the launcher component without killing the app process.
     */
    public final void setLauncherHidden(boolean hidden) {
        Object result;
        try {
            getPackageManager().setComponentEnabledSetting(launcherComponent(), hidden ? PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    : PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            // The state changes only after setComponentEnabledSetting returned without throwing,
            // so on failure the shown state keeps the old value and an error is shown instead.
            setState(AppState.copy(currentState(), false, null, false, false, null, null, null, null, null, hidden, null, null, null, null, 32255));
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = SystemUiHooks.toFailure(th);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            showError(strings().launcherToggleFailed);
        }
    }

    /**
     * Called with the current LSPosed service, or with null. It reloads remote preferences and
     * feature flags, asks once for hook scopes that are not yet granted, refreshes the
     * missing-scope list and may start a support check.
     */
    public final void onServiceChanged(ResourceCache lsposedService) {
        // Ignored after destruction. A null service is also ignored while the state is still
        // awaiting a service, so a pending connection is not overwritten with the disconnected
        // state.
        if (isDestroyed() || (lsposedService == null && currentState().awaitingService)) {
            return;
        }
        Object prefsResult;
        if (lsposedService != null) {
            try {
                // Remote preferences shared through the LSPosed service
                synchronized (lsposedService) {
                    HashMap cache = lsposedService.preferencesByName;
                    PreferenceOpener factory = new PreferenceOpener(1);
                    factory.cache = lsposedService;
                    prefsResult = (SharedPreferences) cache.computeIfAbsent("coogle", factory);
                }
            } catch (Throwable th) {
                prefsResult = SystemUiHooks.toFailure(th);
            }
        } else {
            prefsResult = null;
        }
        // A Failure and a missing service both leave remotePreferences null.
        this.remotePreferences = (SharedPreferences) (prefsResult instanceof Failure ? null : prefsResult);
        // Must run after remotePreferences is set, because loadFeatures reads from it.
        loadFeatures();
        if (lsposedService != null) {
            try {
                ArrayList serviceScopes = lsposedService.getScopes();
                Set activeScopes = new LinkedHashSet<>(serviceScopes);
                ClassLoader classLoader = MainActivity.class.getClassLoader();
                // The packages this module may hook are listed one per line in a resource bundled
                // with the app.
                InputStream inputStream = classLoader.getResourceAsStream("META-INF/xposed/scope.list");
                InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                ArrayList packageList = PackageHooks.readLines(new BufferedReader(reader, 8192));
                ArrayList trimmed = new ArrayList<>(IterableUtils.sizeOrDefault(packageList));
                for (String line : (ArrayList<String>) packageList) {
                    trimmed.add(StringUtils.trim(line).toString());
                }
                ArrayList candidates = new ArrayList<>();
                for (Object item : trimmed) {
                    String packageName = (String) item;
                    // Skips blank lines, the "system" entry and packages that already have a
                    // scope. For example, with lines "a", "", "system" and "b" and scope "b", only
                    // "a" remains.
                    if (packageName.length() > 0 && !packageName.equals("system") && !activeScopes.contains(packageName)) {
                        candidates.add(item);
                    }
                }
                ArrayList wanted = new ArrayList<>();
                for (Object item : candidates) {
                    // The camera package is requested only when the camera_lens feature is
                    // explicitly enabled.
                    if (ObjectUtils.areEqual((String) item, "com.android.camera") && !ObjectUtils.areEqual(currentState().features.get("camera_lens"), Boolean.TRUE)) {
                        continue;
                    }
                    wanted.add(item);
                }
                // Each package is asked for once per install, keyed by its first install time
                ArrayList asks = new ArrayList<>();
                for (String packageName : (ArrayList<String>) wanted) {
                    Object installTime;
                    try {
                        installTime = getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
                    } catch (Throwable e) {
                        installTime = SystemUiHooks.toFailure(e);
                    }
                    // Packages that are not installed give a Failure here. Their time becomes
                    // null, they get no ScopeAsk and are never requested.
                    if (installTime instanceof Failure) {
                        installTime = null;
                    }
                    Long time = (Long) installTime;
                    ScopeAsk scopeAsk;
                    if (time != null) {
                        scopeAsk = new ScopeAsk(packageName, "scope_asked_" + packageName + "_" + time.longValue());
                    } else {
                        scopeAsk = null;
                    }
                    if (scopeAsk != null) {
                        asks.add(scopeAsk);
                    }
                }
                ArrayList pending = new ArrayList<>();
                for (Object item : asks) {
                    String prefKey = ((ScopeAsk) item).prefKey;
                    // Keeps only asks whose flag is not yet stored in local preferences. The flags
                    // default to false.
                    if (!preferences().getBoolean(prefKey, false)) {
                        pending.add(item);
                    }
                }
                if (!pending.isEmpty()) {
                    SharedPreferences.Editor editor = preferences().edit();
                    for (ScopeAsk scopeAsk : (ArrayList<ScopeAsk>) pending) {
                        // The flags are saved before the request is sent, so even a declined or
                        // failed request is not repeated on the next connection.
                        editor.putBoolean(scopeAsk.prefKey, true);
                    }
                    editor.apply();
                    ArrayList packages = new ArrayList<>(IterableUtils.sizeOrDefault(pending));
                    for (ScopeAsk scopeAsk : (ArrayList<ScopeAsk>) pending) {
                        packages.add(scopeAsk.packageName);
                    }
                    // The callback ignores the outcome. refreshMissingScopes below reports what is
                    // still missing.
                    lsposedService.requestScopes(packages, new ScopeCallbackNoop());
                }
            } catch (Throwable th) {
                // Any failure while building or sending scope requests is dropped, so the refresh
                // and the support check below still run.
                SystemUiHooks.toFailure(th);
            }
        }
        refreshMissingScopes();
        // Starts a non-forced support check only while the activity is at least RESUMED and some
        // enabled feature needs the companion.
        if (this.lifecycleRegistry.state.compareTo(LifecycleState.RESUMED) >= 0 && needsSupportCheck()) {
            checkSupport(false);
        }
    }

    /**
     * Queues a ScopeGrantTask that enables or disables one feature through the remote preferences.
     */
    public final void applyFeature(final String key, final boolean enable, final Boolean override) {
        SharedPreferences prefs = this.remotePreferences;
        // The add call also claims the key. A second call for a key already in busyFeatures
        // returns here.
        if (prefs == null || !this.busyFeatures.add(key)) {
            return;
        }
        final AppStrings strings = strings();
        // On MIUI, wallet always gets ScopeTarget(7), and navigation gets ScopeTarget(8) only when
        // the support state is ready. Every other key, and every key on other systems, gets a null
        // target.
        final ScopeTarget target = SystemUiHooks.isMiuiOs() ? ObjectUtils.areEqual(key, "wallet") ? new ScopeTarget(7) : ObjectUtils.areEqual(key, "navigation") && currentState().supportState.ready ? new ScopeTarget(8) : null : null;
        ScopeGrantTask task = new ScopeGrantTask();
        task.activity = this;
        task.key = key;
        task.enable = enable;
        task.target = target;
        task.preferences = prefs;
        task.override = override;
        task.strings = strings;
        this.executor.execute(task);
    }

    /**
     * Handles a feature switch. It applies the change, may offer the companion, and on enable
     * checks that LSPosed scopes cover the feature's packages.
     */
    public static final void toggleFeature(MainActivity activity, String key, boolean enable) {
        // Ignored while the state is busy, before remote preferences exist, or while this key's
        // previous change is still running.
        if (!activity.currentState().busy && activity.remotePreferences != null && !activity.busyFeatures.contains(key)) {
            if (ObjectUtils.areEqual(key, "hey_google") && enable) {
                // Turning on hey_google starts a forced support check instead of applying the
                // feature directly.
                activity.checkSupport(true);
            } else {
                activity.applyFeature(key, enable, null);
            }
            // Offered only when enabling a companion feature on MIUI while the companion is known
            // to be missing.
            if (enable && CompanionFeatures.KEYS.contains(key) && activity.currentState().supportState == SupportState.MISSING && SystemUiHooks.isMiuiOs()) {
                activity.showAction(ActionKind.COMPANION_OFFER);
            }
            if (enable) {
                ScopeRequest request = new ScopeRequest(0);
                request.activity = activity;
                synchronized (LsposedBridge.class) {
                    ResourceCache service = LsposedBridge.service;
                    // Without a connected service the scope check is logged and skipped. The
                    // feature change above is already queued.
                    if (service == null) {
                        Log.i("XGoogle", "Scope check for " + key + " skipped: LSPosed not connected");
                        return;
                    }
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    try {
                        List serviceScopes = service.getScopes();
                        ArrayList missing = new ArrayList<>();
                        Iterator iterator = FeatureScopes.packagesFor(key).iterator();
                        boolean systemMissing = false;
                        while (iterator.hasNext()) {
                            String packageName = (String) iterator.next();
                            if (serviceScopes.contains(packageName)) {
                                continue;
                            }
                            // The "system" scope is never requested here. Its absence only sets
                            // the status to SYSTEM_MISSING.
                            if ("system".equals(packageName)) {
                                systemMissing = true;
                                continue;
                            }
                            try {
                                activity.getPackageManager().getPackageInfo(packageName, 0);
                                // Only installed packages are requested. A NameNotFoundException
                                // skips the package quietly.
                                missing.add(packageName);
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                        }
                        ScopeStatus status;
                        if (systemMissing) {
                            status = ScopeStatus.SYSTEM_MISSING;
                        } else {
                            status = ScopeStatus.OK;
                        }
                        Log.i("XGoogle", "Scope check for " + key + ": missing=" + missing + " systemMissing=" + systemMissing);
                        // With nothing to request but "system" missing, the notifier is posted
                        // straight to the main thread. When everything is granted, nothing is
                        // posted.
                        if (missing.isEmpty()) {
                            if (systemMissing) {
                                SystemMissingNotifier notifier = new SystemMissingNotifier(0);
                                notifier.callback = request;
                                notifier.status = status;
                                mainHandler.post(notifier);
                            }
                        } else {
                            // The callback carries the main-thread handler and the status, so the
                            // outcome of the request is reported on the main thread with the right
                            // status.
                            ScopeCallback scopeCallback = new ScopeCallback();
                            scopeCallback.handler = mainHandler;
                            scopeCallback.callback = request;
                            scopeCallback.status = status;
                            service.requestScopes(missing, scopeCallback);
                        }
                    } catch (Throwable e) {
                        // Failures while reading scopes or sending the request are only logged.
                        Log.w("XGoogle", "Scope request failed", e);
                    }
                }
            }
        }
    }

    /**
     * The single write path for UI state. Every action in this class publishes its new AppState
     * through here.
     */
    public final void setState(AppState newState) {
        this.state.setValue(newState);
    }

    /**
     * Shows a prompt for the given action. confirmAction later runs it based on the action's
     * ordinal.
     */
    public final void showAction(ActionKind action) {
        setState(AppState.copy(currentState(), false, null, false, false, null, null, null, null, null, false, action, null, null, null, 31743));
    }

    public final void dismissAction() {
        // Setting ActionKind.NONE hides the current prompt.
        setState(AppState.copy(currentState(), false, null, false, false, null, null, null, null, null, false, ActionKind.NONE, null, null, null, 31743));
    }

    public final void showError(String msg) {
        // Shows an error prompt using ActionKind.ERROR, with msg as the text to display.
        setState(AppState.copy(currentState(), false, null, false, false, null, null, null, null, null, false, ActionKind.ERROR, msg, null, null, 29695));
    }

    /**
     * Turns a background failure into user text. Companion install and check errors map their kind
     * through SwitchMaps, and other errors use their own message or the fallback.
     */
    public final String describeError(String fallback, Throwable error) {
        final AppStrings strings = strings();
        if (error instanceof CompanionInstallError) {
            int kind = ((CompanionInstallError) error).kind;
            // A kind of 0 becomes -1 and falls to the default branch. For install errors, that
            // default appends the install hint to the fallback.
            switch (kind == 0 ? -1 : SwitchMaps.installErrorCases[StringFormatter.ordinal(kind)]) {
                case 1:
                    return strings.installRootDenied;
                case 2:
                    return strings.installNoManager;
                case 3:
                    return strings.installNotSaved;
                default:
                    return fallback + "\n\n" + strings.installFailedHint;
            }
        } else if (error instanceof CompanionCheckError) {
            int kind = ((CompanionCheckError) error).kind;
            switch (kind == 0 ? -1 : SwitchMaps.checkErrorCases[StringFormatter.ordinal(kind)]) {
                case 1:
                    return strings.checkRootDenied;
                case 2:
                    return strings.checkTimedOut;
                default:
                    return strings.companionStateUnreadable;
            }
        } else {
            String message = error.getMessage();
            // A null message falls back to the caller's text.
            return message == null ? fallback : message;
        }
    }

    /**
     * Returns true when hey_google is explicitly on. On MIUI, it also returns true when any
     * companion feature is explicitly on. Everything else needs no check.
     */
    public final boolean needsSupportCheck() {
        if (!ObjectUtils.areEqual(currentState().features.get("hey_google"), Boolean.TRUE)) {
            if (SystemUiHooks.isMiuiOs()) {
                Iterable keys = CompanionFeatures.KEYS;
                // An empty collection of companion keys cannot match, so it returns false at once.
                if (keys instanceof Collection && ((Collection) keys).isEmpty()) {
                    return false;
                }
                for (Object key : keys) {
                    if (ObjectUtils.areEqual(currentState().features.get((String) key), Boolean.TRUE)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Reloads all feature flags from the remote preferences, publishes them and copies them into
     * local preferences.
     */
    public final void loadFeatures() {
        SharedPreferences prefs = this.remotePreferences;
        Map features;
        if (prefs == null) {
            // Without remote preferences the flags in the current state are kept as they are.
            features = currentState().features;
        } else {
            Iterable keys = AppState.FEATURE_KEYS;
            int capacity = ObjectUtils.mapCapacity(IterableUtils.sizeOrDefault(keys));
            Map loaded = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object item : keys) {
                boolean enabled;
                Object value;
                String key = (String) item;
                try {
                    value = prefs.getBoolean(key, BoolDefaults.defaultEnabled(key));
                } catch (Throwable th) {
                    value = SystemUiHooks.toFailure(th);
                }
                // A read that throws, for example because of a stored value of another type, falls
                // back to the built-in default for that key.
                Boolean stored = (Boolean) (value instanceof Failure ? null : value);
                if (stored == null) {
                    enabled = BoolDefaults.defaultEnabled(key);
                } else {
                    enabled = stored.booleanValue();
                }
                loaded.put(item, enabled);
            }
            features = loaded;
        }
        // The first copy argument is whether remote preferences are present.
        setState(AppState.copy(currentState(), prefs != null, features, false, false, null, null, null, null, null, false, null, null, null, null, 16380));
        if (prefs != null) {
            // Mirrors the remote values locally under "feature_" keys, which onCreate reads on the
            // next start before the service connects.
            saveFeatures(features);
        }
    }

    public final void saveFeatures(Map map) {
        SharedPreferences.Editor editor = preferences().edit();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            boolean enabled = ((Boolean) entry.getValue()).booleanValue();
            String flag = (String) entry.getKey();
            // For example, key wallet is stored as feature_wallet, the name onCreate looks up.
            editor.putBoolean("feature_" + flag, enabled);
        }
        editor.apply();
    }

    /**
     * Rebuilds the list of missing hook scopes shown in the state as readable app labels.
     */
    public final void refreshMissingScopes() {
        Object list;
        try {
            synchronized (LsposedBridge.class) {
                ResourceCache service = LsposedBridge.service;
                list = service == null ? null : service.getScopes();
            }
        } catch (Throwable th) {
            list = SystemUiHooks.toFailure(th);
        }
        List scopes = (List) (list instanceof Failure ? null : list);
        // With no service, a failed read or an unconnected state, the list is cleared rather than
        // left stale.
        if (scopes == null || !currentState().connected) {
            setState(AppState.copy(currentState(), false, null, false, false, Collections.emptyList(), null, null, null, null, false, null, null, null, null, 32751));
            return;
        }
        Map features = currentState().features;
        LinkedHashMap enabledFeatures = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) features.entrySet()) {
            if (((Boolean) entry.getValue()).booleanValue()) {
                enabledFeatures.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList packages = new ArrayList<>();
        for (String key : (Iterable<String>) enabledFeatures.keySet()) {
            CollectionsExt.addAll(packages, FeatureScopes.packagesFor(key));
        }
        // The LinkedHashSet drops duplicate packages and keeps their first-seen order. For
        // example, features mapping to [p1, system] and [p1, p2] give [p1, system, p2].
        final Iterable active = new ArrayList<>(new LinkedHashSet<>(packages));
        ArrayList missing = new ArrayList<>();
        for (Object item : active) {
            if (!scopes.contains((String) item)) {
                missing.add(item);
            }
        }
        ArrayList labels = new ArrayList<>();
        for (String pkg : (ArrayList<String>) missing) {
            String displayName = pkg;
            // "system" is kept as its literal name. Every other package is shown by its installed
            // app label.
            if (!ObjectUtils.areEqual(pkg, "system")) {
                Object applicationInfo;
                try {
                    applicationInfo = getPackageManager().getApplicationInfo(pkg, 0);
                } catch (Throwable th) {
                    applicationInfo = SystemUiHooks.toFailure(th);
                }
                ApplicationInfo info = (ApplicationInfo) (applicationInfo instanceof Failure ? null : applicationInfo);
                if (info != null) {
                    displayName = getPackageManager().getApplicationLabel(info).toString();
                } else {
                    // Packages that are not installed get null here and are left out of the list.
                    // Continuing the example with scope p2 granted and p1 installed, the list
                    // becomes [label of p1, system].
                    displayName = null;
                }
            }
            if (displayName != null) {
                labels.add(displayName);
            }
        }
        setState(AppState.copy(currentState(), false, null, false, false, labels, null, null, null, null, false, null, null, null, null, 32751));
    }

    /**
     * Opens url in a viewer. Any launch failure, including a missing handler, shows failureMsg.
     */
    public final void openUrl(String url, String failureMsg) {
        Object result;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            startActivity(intent);
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = SystemUiHooks.toFailure(th);
        }
        if (ResultUtils.exceptionOrNull(result) != null) {
            showError(failureMsg);
        }
    }

    /**
     * Builds the launcher component that setLauncherHidden switches on and off and that onResume
     * reads.
     */
    public final ComponentName launcherComponent() {
        Package pkg = MainActivity.class.getPackage();
        // The launcher sits in this class's package, for example
        // io.github.valvirel.xgoogle.Launcher.
        String className = pkg.getName() + ".Launcher";
        return new ComponentName(this, className);
    }

    /**
     * Starts a background support check. It does nothing while the state is busy.
     */
    public final void checkSupport(boolean force) {
        if (!currentState().busy) {
            Long lastCheck = this.lastSupportCheckAt;
            // Checks at most once per resume, and not again within 30 seconds, unless forced
            if (force || !this.supportCheckStarted && (lastCheck == null || SystemClock.elapsedRealtime() - lastCheck >= 30000L)) {
                this.supportCheckStarted = true;
                // Marks the state busy with SupportState.CHECKING before queuing the task. Further
                // calls are then rejected by the busy check until the task updates the state.
                setState(AppState.copy(currentState(), false, null, true, false, null, null, null, null, SupportState.CHECKING, false, null, null, null, null, 32507));
                RefreshTask task = new RefreshTask(0);
                task.activity = this;
                task.force = force;
                this.executor.execute(task);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar gets zero scrims in both modes, and the navigation bar takes the scrims
        // shared through WindowThemeHolder.
        BarStyle statusBarStyle = new BarStyle();
        statusBarStyle.lightScrim = 0;
        statusBarStyle.darkScrim = 0;
        int lightScrim = WindowThemeHolder.lightScrim;
        int darkScrim = WindowThemeHolder.darkScrim;
        BarStyle navigationBarStyle = new BarStyle();
        navigationBarStyle.lightScrim = lightScrim;
        navigationBarStyle.darkScrim = darkScrim;
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // Both dark flags come from the night-mode bits of the current configuration.
        boolean statusBarDark = (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (navigationResources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // One ThemeController is created on first use and kept in WindowThemeHolder for later
        // activities.
        ThemeController controller = WindowThemeHolder.impl;
        if (controller == null) {
            controller = new ThemeController();
            WindowThemeHolder.impl = controller;
        }
        Window window = getWindow();
        controller.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        controller.adjustCutout(getWindow());
        // A saved language code wins. Without one, the system locale's language is tried.
        String savedLanguage = preferences().getString("language", null);
        AppState current = currentState();
        Language language;
        if (savedLanguage != null) {
            Iterator iterator = Language.ALL.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((Language) found).code.equals(savedLanguage));
            language = (Language) found;
            // A saved code that matches no known language falls back to Turkish.
            if (language == null) {
                language = Language.TURKISH;
            }
        } else {
            String systemLanguage = Locale.getDefault().getLanguage();
            Iterator iterator = Language.ALL.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!((Language) found).code.equals(systemLanguage));
            language = (Language) found;
            // A system language with no matching entry falls back to English.
            if (language == null) {
                language = Language.ENGLISH;
            }
        }
        Iterable keys = AppState.FEATURE_KEYS;
        int capacity = ObjectUtils.mapCapacity(IterableUtils.sizeOrDefault(keys));
        Map features = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object item : keys) {
            String key = (String) item;
            // Reads the local "feature_" copies that saveFeatures writes. Before any save they
            // default to the built-in values.
            features.put(item, preferences().getBoolean("feature_" + key, BoolDefaults.defaultEnabled(key)));
        }
        // The features, language and look are published in one state update, so the first frame
        // already shows them.
        setState(AppState.copy(current, false, features, false, false, null, null, null, null, null, false, null, null, language,
                new ThemeSettings(preferences().getBoolean("hyper_style", false), preferences().getInt("look_theme", 0),
                preferences().getBoolean("look_monet", false), preferences().getBoolean("look_blur", false)), 20477));
        View delayedView = getWindow().getDecorView();
        CheckRunnable delayedTask = new CheckRunnable(1);
        delayedTask.activity = this;
        // A CheckRunnable is posted on the decor view to run 2000 ms after onCreate.
        delayedView.postDelayed(delayedTask, 2000L);
        ContentBuilder builder = new ContentBuilder(12);
        builder.activity = this;
        ComposeLambda content = new ComposeLambda(505875562, true, builder);
        View firstChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        // An existing Compose view from an earlier setContentView is reused and only gets new
        // content, rather than a second view being added.
        if (firstChild instanceof ComposeView) {
            existingView = (ComposeView) firstChild;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.contentState = StateUtils.mutableStateOf(null);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View rootView = getWindow().getDecorView();
            // Each owner is tagged on the decor view only when none can be found there yet, so
            // owners that are already present stay unchanged.
            if (StateUtils.findLifecycleOwner(rootView) == null) {
                rootView.setTag(2131034216, this);
            }
            if (ViewTreeViewModelStoreOwner.findViewModelStoreOwner(rootView) == null) {
                rootView.setTag(2131034220, this);
            }
            if (LifecycleTags.findSavedStateOwner(rootView) == null) {
                rootView.setTag(2131034219, this);
            }
            setContentView(composeView, ViewParams.DEFAULT_PARAMS);
        }
        synchronized (LsposedBridge.class) {
            // Under the bridge lock, the bridge gets a weak reference to this activity, so it does
            // not keep a destroyed activity alive. onServiceChanged then receives the current
            // service, which may be null.
            LsposedBridge.activityRef = new WeakReference<>(this);
            LsposedBridge.bind();
            onServiceChanged(LsposedBridge.service);
        }
    }

    @Override
    public final void onDestroy() {
        synchronized (LsposedBridge.class) {
            // Clears the reference only if it still points at this instance. A newer activity that
            // has already registered keeps its reference.
            if (LsposedBridge.activityRef.get() == this) {
                LsposedBridge.activityRef.clear();
            }
        }
        // Already queued tasks may still run after shutdown, but the executor accepts no new work.
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resetting this flag allows one non-forced support check again after each resume.
        this.supportCheckStarted = false;
        AppState current = currentState();
        String assistantName;
        try {
            // The assistant is read from the "assistant" secure setting first, with
            // voice_interaction_service as the fallback when it is missing or blank.
            String component = Settings.Secure.getString(getContentResolver(), "assistant");
            if (component == null || component.isBlank()) {
                component = Settings.Secure.getString(getContentResolver(), "voice_interaction_service");
            }
            if (component != null && !component.isBlank()) {
                ComponentName name = ComponentName.unflattenFromString(component);
                if (name != null) {
                    assistantName = name.getPackageName();
                    try {
                        PackageManager packageManager = getPackageManager();
                        // Shows the app label when the package is installed. If it is not, the
                        // bare package name from the component stays.
                        assistantName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(assistantName,
                                0)).toString();
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                } else {
                    // A value that is not a valid flattened component name counts as no assistant
                    // set.
                    assistantName = "";
                }
            } else {
                assistantName = "";
            }
        } catch (SecurityException e) {
            // When reading the setting is not permitted, the name is null and the assistant state
            // becomes AssistantNone.
            assistantName = null;
        }
        AssistantState assistant;
        if (assistantName == null) {
            assistant = AssistantNone.INSTANCE;
        } else if (assistantName.equals("")) {
            assistant = AssistantEmpty.INSTANCE;
        } else {
            AssistantInfo info = new AssistantInfo();
            assistant = info;
            info.name = assistantName;
        }
        // Only an explicitly disabled launcher component counts as hidden. The default
        // state does not.
        setState(AppState.copy(current, false, null, false, false, null, null, null, assistant, null,
                getPackageManager().getComponentEnabledSetting(launcherComponent()) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED, null, null, null, null, 32127));
        // The scope list is rebuilt on every resume, so scopes granted in the manager meanwhile
        // disappear from the missing list.
        refreshMissingScopes();
        // A non-forced check needs remote preferences and a feature that depends on the companion.
        // It is still subject to the 30-second window in checkSupport.
        if (this.remotePreferences != null && needsSupportCheck()) {
            checkSupport(false);
        }
    }

    public final AppState currentState() {
        // Returns the latest AppState published through setState.
        return (AppState) this.state.getValue();
    }
}
