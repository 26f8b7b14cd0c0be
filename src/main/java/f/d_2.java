package f;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * The app's activity base under its short name: f_4 is the activity's lifecycle (c its current
 * state) and w registers for an activity result.
 */
public abstract class d_2 extends AppCompatActivity {

    public final ActivityLifecycle f_4 = new ActivityLifecycle(getLifecycle());

    public final <I, O> ActivityResultLauncher<I> w(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return registerForActivityResult(contract, callback);
    }

    /**
     * The activity's lifecycle seen through c, its current state.
     */
    public static final class ActivityLifecycle extends Lifecycle {
        public final Lifecycle a;

        public ActivityLifecycle(Lifecycle lifecycle) {
            this.a = lifecycle;
        }

        public final Lifecycle.State getC() {
            return a.getCurrentState();
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            a.addObserver(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            a.removeObserver(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return a.getCurrentState();
        }
    }
}
