/*
 * Activity base on AppCompatActivity that exposes its Lifecycle through a wrapping
 * ActivityLifecycle and offers a shortcut for registering activity-result launchers.
 * ActivityLifecycle forwards observer registration and state queries to the wrapped Lifecycle, so
 * observers added through it land on the activity's own lifecycle.
 */
package app.base;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * The app's activity base: activityLifecycle is the activity's lifecycle (getState its current
 * state) and registerLauncher registers for an activity result.
 */
public abstract class AppActivity extends AppCompatActivity {

    /**
     * Wraps the lifecycle object itself, not a snapshot of it, so getState and getCurrentState
     * report the state at the moment of each call.
     */
    public final ActivityLifecycle activityLifecycle = new ActivityLifecycle(getLifecycle());

    /**
     * Only swaps the argument order of registerForActivityResult. As with that call, it must run
     * before the activity reaches STARTED, for example from a field initializer or onCreate.
     */
    public final <I, O> ActivityResultLauncher<I> registerLauncher(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    /**
     * The activity's lifecycle seen through getState, its current state.
     */
    public static final class ActivityLifecycle extends Lifecycle {
        public final Lifecycle lifecycle;

        public ActivityLifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public final Lifecycle.State getState() {
            return lifecycle.getCurrentState();
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            lifecycle.addObserver(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            lifecycle.removeObserver(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return lifecycle.getCurrentState();
        }
    }
}
