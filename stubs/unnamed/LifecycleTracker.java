// AndroidX lifecycle stand-in (LifecycleRegistry): holds the activity's state, which BaseActivity
// moves on the activity's callbacks, and hands each change to the observers added.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleTracker {
    public interface Observer {
        void onStateChanged(BaseActivity owner, LifecyclePhase previous, LifecyclePhase state);
    }

    public final BaseActivity owner;
    public LifecyclePhase currentState = LifecyclePhase.INITIALIZED;
    public final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public LifecycleTracker(BaseActivity owner) {
        this.owner = owner;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    /**
     * Reports one jump with no in-between states, and addObserver gives no catch-up, unlike
     * AndroidX's step-by-step events.
     */
    public void moveTo(LifecyclePhase state) {
        LifecyclePhase previous = currentState;
        currentState = state;
        for (Observer observer : observers) {
            observer.onStateChanged(owner, previous, state);
        }
    }
}
