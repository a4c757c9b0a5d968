// AndroidX activity stand-in (androidx.activity.ComponentActivity): holds what both screens' constructors
// set up under their own names, hands the available context to its listeners, and moves the lifecycle
// state on the activity's callbacks, so a RESUMED check holds exactly while the activity is resumed.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseActivity extends Activity {
    // The coogle screen's names
    public LifecycleTracker lifecycleTracker;
    public ContextAvailability contextAvailability;
    public MenuHostHelper menuProviders;
    public StateRegistry stateRegistry;
    public FullyDrawnExecutor fullyDrawnExecutor;
    public LazyValue fullyDrawnReporter;
    public ResultRegistry resultRegistry;
    public LazyValue viewModelFactory;
    public LazyValue backDispatcher;
    // The xgoogle screen's names for the same things
    public LifecycleRegistry lifecycleRegistry;
    public ActivityStore contextStore;
    public MenuHostHelper menuStore;
    public LifecycleOwnerHolder savedStateOwner;
    public DelayedReadyTimer readyTimer;
    public Lazy fullyDrawnLazy;
    public ActivityResultState resultState;
    public Lazy viewModelFactoryLazy;
    public Lazy backDispatcherLazy;

    public CopyOnWriteArrayList configurationListeners;
    public CopyOnWriteArrayList trimMemoryListeners;
    public CopyOnWriteArrayList newIntentListeners;
    public CopyOnWriteArrayList multiWindowListeners;
    public CopyOnWriteArrayList pictureInPictureListeners;
    public CopyOnWriteArrayList userLeaveHintListeners;

    public LifecycleTracker lifecycle() {
        return lifecycleTracker != null ? lifecycleTracker : lifecycleRegistry;
    }

    public ContextAvailability contextAvailability() {
        return contextAvailability != null ? contextAvailability : contextStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ContextAvailability availability = contextAvailability();
        availability.activity = this;
        for (Object listener : availability.listeners) {
            ((ContextListener) listener).onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
        lifecycle().moveTo(LifecyclePhase.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle().moveTo(LifecyclePhase.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle().moveTo(LifecyclePhase.RESUMED);
    }

    @Override
    protected void onPause() {
        lifecycle().moveTo(LifecyclePhase.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle().moveTo(LifecyclePhase.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // ComponentActivity also clears the available context when it is destroyed, but this stub
        // leaves availability.activity pointing at the destroyed activity.
        lifecycle().moveTo(LifecyclePhase.DESTROYED);
        super.onDestroy();
    }
}
