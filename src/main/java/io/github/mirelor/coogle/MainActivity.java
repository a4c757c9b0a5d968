/*
 * Activity that keeps one observable UiState holder and drives its UI from it. The constructor
 * wires the base activity plumbing and seeds a default state. onCreate styles the system bars,
 * picks the language, reads the feature flags, sets the Compose content and loads the "coogle"
 * preferences from a shared cache. onResume reads the current assistant and the launcher's
 * visibility. Slow work such as assistant checks and feature updates goes to a single-thread
 * executor. Every change replaces the whole state through setState with a UiState.copy of the
 * current value.
 */
package io.github.mirelor.coogle;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AssistantCheck;
import unnamed.AssistantInfo;
import unnamed.AssistantLabel;
import unnamed.AssistantMissing;
import unnamed.AssistantPending;
import unnamed.AssistantRestricted;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.BinderCleanup;
import unnamed.BinderHolder;
import unnamed.BackgroundWorker;
import unnamed.CheckStatus;
import unnamed.MenuHostHelper;
import unnamed.ComposeHostView;
import unnamed.ContentBlock;
import unnamed.ContentDefaults;
import unnamed.ContextAvailability;
import unnamed.ContextListener;
import unnamed.ErrorMessages;
import unnamed.ErrorType;
import unnamed.Failure;
import unnamed.FullyDrawnExecutor;
import unnamed.FunctionHelper;
import unnamed.HandlesProvider;
import unnamed.IndexedAction;
import unnamed.IterableUtils;
import unnamed.Language;
import unnamed.LazyInit;
import unnamed.LazyValue;
import unnamed.LifecycleCallback;
import unnamed.LifecycleHook;
import unnamed.LifecycleOwnerTags;
import unnamed.LifecyclePhase;
import unnamed.LifecycleTracker;
import unnamed.MainContent;
import unnamed.MeasurerFactory;
import unnamed.ModuleEnvironment;
import unnamed.SavedStateAttachCallback;
import unnamed.NoValue;
import unnamed.ObjectUtils;
import unnamed.PostedAction;
import unnamed.PreferenceOpener;
import unnamed.ResourceCache;
import unnamed.ResultRegistry;
import unnamed.ResultUtils;
import unnamed.SavedStateOwnerTags;
import unnamed.StateHolder;
import unnamed.StateRegistry;
import unnamed.StateRegistryCore;
import unnamed.StateSaver;
import unnamed.SuspendUtilsKt;
import unnamed.SystemBars;
import unnamed.SystemBarsImpl;
import unnamed.SystemUiHooks;
import unnamed.UiState;
import unnamed.UiStrings;

public final class MainActivity extends BaseActivity {
    /**
     * Compared with SystemClock.elapsedRealtime in checkVoiceAssistant; null means no earlier
     * check counts, so the 30-second throttle does not apply.
     */
    public Long lastCheckTime;
    /**
     * Set only by loadPreferences. It stays null when no cache is given or opening fails, and
     * while null refreshFeatures keeps the current map and updateFeature does nothing.
     */
    public SharedPreferences preferences;
    /**
     * Set when a check is queued and cleared on every onResume; while true, unforced checks are
     * skipped.
     */
    public boolean checking;
    /**
     * A single thread, so assistant checks and feature updates run one at a time in the order
     * submitted; it is shut down in onDestroy.
     */
    public final ExecutorService executor;
    /**
     * Keys with an update already queued; LinkedHashSet.add returns false for a duplicate, which
     * makes updateFeature drop the repeat request.
     */
    public final LinkedHashSet pendingFeatures;
    public final StateHolder state;
    /**
     * Created on first getValue; it holds the "language" and "feature_"-prefixed flags, apart from
     * the preferences field.
     */
    public final LazyValue sharedPreferences;

    public MainActivity() {
        // Base activity setup: lifecycle, saved state, result registry and listener lists
        LifecycleTracker lifecycle = new LifecycleTracker(this);
        lifecycleTracker = lifecycle;
        ContextAvailability availability = new ContextAvailability();
        CopyOnWriteArraySet listeners = availability.listeners = new CopyOnWriteArraySet<>();
        contextAvailability = availability;
        MenuHostHelper menuHolder = new MenuHostHelper(19);
        menuHolder.entries = new CopyOnWriteArrayList<>();
        new HashMap<>();
        menuProviders = menuHolder;
        SavedStateAttachCallback attachCallback = new SavedStateAttachCallback(17);
        attachCallback.activity = this;
        StateRegistryCore registryCore = new StateRegistryCore();
        registryCore.owner = this;
        registryCore.attachCallback = attachCallback;
        registryCore.defaultAction = new IndexedAction(28);
        registryCore.providers = new LinkedHashMap<>();
        registryCore.enabled = true;
        StateRegistry controller = new StateRegistry(18);
        controller.core = registryCore;
        StateRegistry registry = new StateRegistry(17);
        registry.core = registryCore;
        controller.registry = registry;
        stateRegistry = controller;
        FullyDrawnExecutor drawnExecutor = new FullyDrawnExecutor();
        drawnExecutor.activity = this;
        // Fully-drawn reporting gets a deadline 10,000 ms after construction on the uptime clock.
        drawnExecutor.endTime = SystemClock.uptimeMillis() + 10000L;
        this.fullyDrawnExecutor = drawnExecutor;
        LazyInit reporterInit = new LazyInit(1);
        reporterInit.activity = this;
        this.fullyDrawnReporter = new LazyValue(reporterInit);
        new AtomicInteger();
        ResultRegistry results = new ResultRegistry();
        results.codesByKey = new LinkedHashMap<>();
        results.keysByCode = new LinkedHashMap<>();
        new LinkedHashMap<>();
        results.launchedKeys = new ArrayList<>();
        results.callbacks = new LinkedHashMap<>();
        results.parsedResults = new LinkedHashMap<>();
        results.pendingResults = new Bundle();
        resultRegistry = results;
        configurationListeners = new CopyOnWriteArrayList<>();
        trimMemoryListeners = new CopyOnWriteArrayList<>();
        this.newIntentListeners = new CopyOnWriteArrayList<>();
        multiWindowListeners = new CopyOnWriteArrayList<>();
        pictureInPictureListeners = new CopyOnWriteArrayList<>();
        userLeaveHintListeners = new CopyOnWriteArrayList<>();
        LazyInit factoryInit = new LazyInit(2);
        factoryInit.activity = this;
        viewModelFactory = new LazyValue(factoryInit);
        LifecycleCallback firstCallback = new LifecycleCallback(0);
        firstCallback.activity = this;
        lifecycle.addObserver(firstCallback);
        LifecycleCallback secondCallback = new LifecycleCallback(1);
        secondCallback.activity = this;
        lifecycle.addObserver(secondCallback);
        LifecycleHook activityHook = new LifecycleHook(1);
        activityHook.target = this;
        lifecycle.addObserver(activityHook);
        // Attaches the registry core before any provider is registered on it below.
        registryCore.performAttach();
        LifecyclePhase phase = lifecycle.currentState;
        // Only INITIALIZED or CREATED is accepted; any later phase makes the helper throw, and the
        // throw null after it would raise a NullPointerException if the helper ever returned.
        if (phase != LifecyclePhase.INITIALIZED && phase != LifecyclePhase.CREATED) {
            FunctionHelper.throwIllegalArgumentMessage("Failed requirement.");
            throw null;
        }
        // The handles provider is registered only when none is already under this key, so a second
        // registration cannot collide.
        if (registry.getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            HandlesProvider handlesProvider = new HandlesProvider();
            handlesProvider.registry = registry;
            LazyInit handlesInit = new LazyInit(7);
            handlesInit.activity = this;
            handlesProvider.handles = new LazyValue(handlesInit);
            registry.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", handlesProvider);
            LifecycleHook providerHook = new LifecycleHook(3);
            providerHook.target = handlesProvider;
            lifecycle.addObserver(providerHook);
        }
        StateSaver stateSaver = new StateSaver(0);
        stateSaver.source = this;
        registry.registerProvider("android:support:activity-result", stateSaver);
        ContextListener contextListener = new ContextListener();
        contextListener.activity = this;
        // If a context is already available the listener is called at once; it is then added so
        // later notifications reach it too.
        BaseActivity availableContext = availability.activity;
        if (availableContext != null) {
            contextListener.onContextAvailable(availableContext);
        }
        listeners.add(contextListener);
        LazyInit unusedInit = new LazyInit(3);
        unusedInit.activity = this;
        new LazyValue(unusedInit);
        LazyInit dispatcherInit = new LazyInit(4);
        dispatcherInit.activity = this;
        backDispatcher = new LazyValue(dispatcherInit);

        executor = Executors.newSingleThreadExecutor();
        pendingFeatures = new LinkedHashSet<>();
        Iterable featureKeys = UiState.FEATURE_KEYS;
        // The map is sized from the key count through mapCapacity, with 16 as the floor.
        int capacity = ObjectUtils.mapCapacity(IterableUtils.sizeOrDefault(featureKeys));
        Map defaults = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object key : featureKeys) {
            // Each feature starts at its defaultEnabled value, the same fallback used when reading
            // preferences.
            defaults.put(key, SuspendUtilsKt.defaultEnabled((String) key));
        }
        // Seeds a pending assistant, an UNKNOWN check status, error type NONE with an empty
        // message, and Turkish until onCreate picks the real language.
        state = MeasurerFactory.stateOf(new UiState(false, defaults, false, AssistantPending.INSTANCE, CheckStatus.UNKNOWN, false, ErrorType.NONE, "", Language.TURKISH, true));
        LazyInit preferencesInit = new LazyInit(5);
        preferencesInit.activity = this;
        sharedPreferences = new LazyValue(preferencesInit);
    }

    public final void loadPreferences(ResourceCache resourceCache) {
        Object loaded;
        // Returns at once once the activity is destroyed, or when no cache is given and the
        // state's loading flag is already set.
        if (isDestroyed() || (resourceCache == null && getState().loading)) {
            return;
        }
        if (resourceCache != null) {
            try {
                // The lock on the cache guards its map; computeIfAbsent opens "coogle" once and
                // returns the same object on later calls.
                synchronized (resourceCache) {
                    HashMap preferencesByName = resourceCache.preferencesByName;
                    PreferenceOpener opener = new PreferenceOpener(1);
                    opener.cache = resourceCache;
                    loaded = (SharedPreferences) preferencesByName.computeIfAbsent("coogle", opener);
                }
            } catch (Throwable th) {
                // Any throwable becomes a Failure, which is then turned into null, so a failed
                // open behaves like no cache at all.
                loaded = SystemUiHooks.toFailure(th);
            }
        } else {
            loaded = null;
        }
        if (loaded instanceof Failure) {
            loaded = null;
        }
        this.preferences = (SharedPreferences) loaded;
        // Runs even when preferences is null, which then only clears the flags refreshFeatures
        // sets and keeps the current features.
        refreshFeatures();
        // An assistant check follows only when the lifecycle is at least RESUMED and the
        // "hey_google" feature is on; otherwise onResume handles it.
        if (this.lifecycleTracker.currentState.compareTo(LifecyclePhase.RESUMED) < 0 || !ObjectUtils.areEqual(getState().features.get("hey_google"), Boolean.TRUE)) {
            return;
        }
        checkVoiceAssistant(false);
    }

    public final ErrorMessages getLocalizedStrings() {
        return UiStrings.stringsFor(getState().language);
    }

    public final ComponentName getLauncherComponent() {
        // The name is this class's package plus ".Launcher", giving
        // io.github.mirelor.coogle.Launcher.
        return new ComponentName(this, MainActivity.class.getPackage().getName() + ".Launcher");
    }

    public final UiState getState() {
        return (UiState) this.state.getValue();
    }

    public final void setState(UiState uiState) {
        this.state.setValue(uiState);
    }

    public final void refreshFeatures() {
        SharedPreferences sharedPreferences = this.preferences;
        Map features;
        if (sharedPreferences == null) {
            // Without preferences the current map is kept unchanged.
            features = getState().features;
        } else {
            Iterable featureKeys = UiState.FEATURE_KEYS;
            int capacity = ObjectUtils.mapCapacity(IterableUtils.sizeOrDefault(featureKeys));
            features = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Object key : featureKeys) {
                String name = (String) key;
                Object stored;
                try {
                    // These reads use the bare key with no "feature_" prefix; a missing key gives
                    // defaultEnabled.
                    stored = sharedPreferences.getBoolean(name, SuspendUtilsKt.defaultEnabled(name));
                } catch (Throwable th) {
                    stored = SystemUiHooks.toFailure(th);
                }
                // A read that throws, for example on a stored value of another type, also falls
                // back to defaultEnabled through the null check below.
                if (stored instanceof Failure) {
                    stored = null;
                }
                Boolean enabled = (Boolean) stored;
                features.put(key, enabled != null ? enabled.booleanValue() : SuspendUtilsKt.defaultEnabled(name));
            }
        }
        // The first flag records whether preferences are present.
        setState(UiState.copy(getState(), sharedPreferences != null, features, false, null, null, false, null, null, null, 508));
        if (sharedPreferences != null) {
            // The rebuilt map is written back under "feature_" keys into the lazily opened
            // preferences, which onCreate reads next time.
            saveFeatureFlags(features);
        }
    }

    public final void checkVoiceAssistant(boolean force) {
        // The state's checking flag blocks even forced checks; force only skips the field guard
        // and the 30-second timer.
        if (getState().checking) {
            return;
        }
        Long lastCheck = this.lastCheckTime;
        // Skip while a check is running or the last one is under 30 seconds old, unless forced
        if (force || (!this.checking && (lastCheck == null || SystemClock.elapsedRealtime() - lastCheck.longValue() >= 30000))) {
            // Set before the task is queued, so calls arriving while it waits are skipped.
            this.checking = true;
            setState(UiState.copy(getState(), false, null, true, null, CheckStatus.CHECKING, false, null, null, null, 1003));
            AssistantCheck assistantCheck = new AssistantCheck(0);
            assistantCheck.activity = this;
            assistantCheck.force = force;
            this.executor.execute(assistantCheck);
        }
    }

    public final void saveFeatureFlags(Map features) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.sharedPreferences.getValue()).edit();
        for (Map.Entry entry : (Set<Map.Entry>) features.entrySet()) {
            // Values are unboxed, so every entry must hold a non-null Boolean; apply writes the
            // batch in the background.
            editor.putBoolean("feature_" + ((String) entry.getKey()), ((Boolean) entry.getValue()).booleanValue());
        }
        editor.apply();
    }

    public final void setErrorType(ErrorType errorType) {
        // Changes only the error type and leaves the message as it is.
        setState(UiState.copy(getState(), false, null, false, null, null, false, errorType, null, null, 959));
    }

    public final void showError(String message) {
        // Sets error type ERROR together with the given message.
        setState(UiState.copy(getState(), false, null, false, null, null, false, ErrorType.ERROR, message, null, 831));
    }

    /**
     * The flag means hidden: true disables the launcher component and false enables it, and
     * DONT_KILL_APP keeps the process alive through the change.
     */
    public final void setLauncherEnabled(boolean hidden) {
        int state = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        Object result;
        try {
            PackageManager packageManager = getPackageManager();
            ComponentName launcherComponent = getLauncherComponent();
            if (!hidden) {
                state = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
            }
            packageManager.setComponentEnabledSetting(launcherComponent, state, PackageManager.DONT_KILL_APP);
            // The state records the new visibility only after the package manager call succeeds.
            setState(UiState.copy(getState(), false, null, false, null, null, hidden, null, null, null, 991));
            result = NoValue.INSTANCE;
        } catch (Throwable th) {
            result = SystemUiHooks.toFailure(th);
        }
        // Any throwable from the toggle or the state update shows the localized
        // launcherToggleFailed text.
        if (ResultUtils.exceptionOrNull(result) != null) {
            showError(getLocalizedStrings().launcherToggleFailed);
        }
    }

    public final void updateFeature(String key, boolean enabled, Boolean companionReady) {
        SharedPreferences sharedPreferences = this.preferences;
        // Nothing happens until preferences are loaded, or while the same key is still pending.
        if (sharedPreferences == null || !this.pendingFeatures.add(key)) {
            return;
        }
        // The strings are taken now, so the worker reports in the language active when the request
        // was made.
        ErrorMessages localizedStrings = getLocalizedStrings();
        BackgroundWorker backgroundWorker = new BackgroundWorker(1);
        backgroundWorker.target = this;
        backgroundWorker.source = sharedPreferences;
        backgroundWorker.settingKey = key;
        backgroundWorker.enabled = enabled;
        backgroundWorker.extra = companionReady;
        backgroundWorker.payload = localizedStrings;
        this.executor.execute(backgroundWorker);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BarStyle statusBarStyle = new BarStyle();
        int defaultLightScrim = SystemBars.defaultLightScrim;
        // The status bar scrims are zero, fully transparent, while the navigation bar uses the
        // shared default scrims.
        statusBarStyle.lightScrim = 0;
        statusBarStyle.darkScrim = 0;
        BarStyle navigationBarStyle = new BarStyle();
        navigationBarStyle.lightScrim = defaultLightScrim;
        navigationBarStyle.darkScrim = SystemBars.defaultDarkScrim;
        View decorView = getWindow().getDecorView();
        decorView.getClass();
        Resources resources = decorView.getResources();
        // Night mode is read from the uiMode night bits; the same test feeds both the status and
        // the navigation flags.
        boolean darkStatus = (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Resources navigationResources = decorView.getResources();
        boolean darkNavigation = (navigationResources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The implementation is created once and kept in a static field, so later activities reuse
        // it.
        SystemBarsImpl barsImpl = SystemBars.impl;
        if (barsImpl == null) {
            barsImpl = new SystemBarsImpl();
            SystemBars.impl = barsImpl;
        }
        Window window = getWindow();
        // getClass acts only as a null check and throws a NullPointerException if the window is
        // missing.
        window.getClass();
        barsImpl.apply(statusBarStyle, navigationBarStyle, window, decorView, darkStatus, darkNavigation);
        Window window2 = getWindow();
        window2.getClass();
        barsImpl.adjustWindow(window2);
        String storedLanguage = ((SharedPreferences) this.sharedPreferences.getValue()).getString("language", null);
        UiState state = getState();
        Language languageFromCode;
        // A stored code is matched against Language.ALL, and an unknown one falls back to Turkish.
        if (storedLanguage != null) {
            Iterator it = Language.ALL.iterator();
            Object candidate;
            do {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
            } while (!((Language) candidate).code.equals(storedLanguage));
            languageFromCode = (Language) candidate;
            if (languageFromCode == null) {
                languageFromCode = Language.TURKISH;
            }
        } else {
            // With nothing stored, the system locale's language is matched instead, and a locale
            // whose language matches no entry gives English.
            String language = Locale.getDefault().getLanguage();
            Iterator it = Language.ALL.iterator();
            Object candidate;
            do {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
            } while (!((Language) candidate).code.equals(language));
            languageFromCode = (Language) candidate;
            if (languageFromCode == null) {
                languageFromCode = Language.ENGLISH;
            }
        }
        Iterable featureKeys = UiState.FEATURE_KEYS;
        int capacity = ObjectUtils.mapCapacity(IterableUtils.sizeOrDefault(featureKeys));
        Map features = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Object key : featureKeys) {
            String name = (String) key;
            // Reads the "feature_"-prefixed keys that saveFeatureFlags writes, with defaultEnabled
            // for a missing key.
            features.put(key, ((SharedPreferences) this.sharedPreferences.getValue()).getBoolean("feature_" + name, SuspendUtilsKt.defaultEnabled(name)));
        }
        setState(UiState.copy(state, false, features, false, null, null, false, null, null, languageFromCode, 765));
        View delayedView = getWindow().getDecorView();
        PostedAction postedAction = new PostedAction(1);
        postedAction.activity = this;
        // The action runs on the UI thread 2,000 ms later, through the decor view's handler.
        delayedView.postDelayed(postedAction, 2000L);
        MainContent mainContent = new MainContent(0);
        mainContent.activity = this;
        ContentBlock contentBlock = new ContentBlock(-1873527708, true, mainContent);
        View firstChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // An existing Compose host in the content frame is reused; otherwise a new one is built
        // and set as the content view.
        ComposeHostView hostView = firstChild instanceof ComposeHostView ? (ComposeHostView) firstChild : null;
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(contentBlock);
        } else {
            ComposeHostView newHostView = new ComposeHostView(this);
            newHostView.contentState = MeasurerFactory.stateOf(null);
            newHostView.setParentCompositionContext(null);
            newHostView.setContent(contentBlock);
            View rootView = getWindow().getDecorView();
            // Each owner tag is set on the decor view only when none is found, so owners already
            // present are kept.
            if (LifecycleOwnerTags.find(rootView) == null) {
                rootView.setTag(2131034216, this);
            }
            if (ModuleEnvironment.find(rootView) == null) {
                rootView.setTag(2131034220, this);
            }
            if (SavedStateOwnerTags.find(rootView) == null) {
                rootView.setTag(2131034219, this);
            }
            setContentView(newHostView, ContentDefaults.LAYOUT_PARAMS);
        }
        // The class lock makes the reference swap, the one-time hook registration and the load
        // from the shared cache atomic with respect to onDestroy.
        synchronized (BinderCleanup.class) {
            BinderCleanup.activityRef = new WeakReference<>(this);
            // The static flag limits hook registration to the first onCreate in the process.
            if (!BinderCleanup.hooked) {
                BinderCleanup.hooked = true;
                BinderHolder.register(new IndexedAction(23));
            }
            loadPreferences(BinderCleanup.cache);
        }
    }

    @Override
    public final void onDestroy() {
        synchronized (BinderCleanup.class) {
            // Cleared only while it still points to this instance, so a newer activity's reference
            // is kept.
            if (BinderCleanup.activityRef.get() == this) {
                BinderCleanup.activityRef.clear();
            }
        }
        // shutdown lets queued tasks finish but makes the executor reject new ones.
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        String assistantName;
        super.onResume();
        // Resetting the field guard lets a return to the activity check again, still subject to
        // the 30-second timer.
        this.checking = false;
        UiState state = getState();
        try {
            // The "assistant" secure setting is read first, then "voice_interaction_service" when
            // it is null or blank.
            String setting = Settings.Secure.getString(getContentResolver(), "assistant");
            if (setting == null || setting.isBlank()) {
                setting = Settings.Secure.getString(getContentResolver(), "voice_interaction_service");
            }
            if (setting == null || setting.isBlank()) {
                assistantName = "";
            } else {
                // A value in "pkg/.Cls" form yields package "pkg"; a value that does not parse
                // gives null and counts as no assistant.
                ComponentName component = ComponentName.unflattenFromString(setting);
                if (component != null) {
                    String packageName = component.getPackageName();
                    try {
                        PackageManager packageManager = getPackageManager();
                        assistantName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // An uninstalled or unknown package falls back to showing its package
                        // name.
                        assistantName = packageName;
                    }
                } else {
                    assistantName = "";
                }
            }
        } catch (SecurityException ignored) {
            // A SecurityException gives null, which maps to AssistantRestricted, while an empty
            // name maps to AssistantMissing.
            assistantName = null;
        }
        AssistantInfo assistant;
        if (assistantName == null) {
            assistant = AssistantRestricted.INSTANCE;
        } else if (assistantName.equals("")) {
            assistant = AssistantMissing.INSTANCE;
        } else {
            AssistantLabel assistantLabel = new AssistantLabel();
            assistant = assistantLabel;
            assistantLabel.name = assistantName;
        }
        // The launcher counts as hidden only when its component is disabled;
        // default or enabled counts as shown.
        setState(UiState.copy(state, false, null, false, assistant, null, getPackageManager().getComponentEnabledSetting(getLauncherComponent()) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED, null, null, null, 983));
        // A check runs only after preferences have loaded and while "hey_google" is enabled.
        if (this.preferences != null && ObjectUtils.areEqual(getState().features.get("hey_google"), Boolean.TRUE)) {
            checkVoiceAssistant(false);
        }
    }
}
