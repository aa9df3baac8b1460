/*
 * Dispatches back presses, and sends lifecycle events from this activity's own callbacks. Unlike
 * androidx's ComponentActivity, it offers no saved-state registry, view-model store or activity
 * result registry.
 */
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.activity.ComponentActivity: a back dispatcher, and a LifecycleOwner whose
 * lifecycle follows the activity's callbacks.
 */
public class ComponentActivity extends Activity implements LifecycleOwner {

    private final ActivityLifecycle lifecycle = new ActivityLifecycle();
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(this::finish);

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onBackPressed() {
        dispatcher.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.move(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.move(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.move(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.move(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.move(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.move(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /** A lifecycle that tells its observers of each event the activity goes through. */
    private final class ActivityLifecycle extends Lifecycle {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private final List<LifecycleEventObserver> handlers = new ArrayList<>();
        private State state = State.INITIALIZED;

        void move(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver handler : new ArrayList<>(handlers)) {
                handler.onStateChanged(ComponentActivity.this, event);
            }
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            // An observer added late gets no past events. This is unlike androidx's
            // LifecycleRegistry, which brings a new observer up to the current state at once.
            observers.add(observer);
            handlers.add(Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            int index = observers.indexOf(observer);
            if (index >= 0) {
                observers.remove(index);
                handlers.remove(index);
            }
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    }
}
