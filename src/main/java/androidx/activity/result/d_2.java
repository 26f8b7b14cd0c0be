package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * An activity result launcher under its short name; b launches it.
 */
public final class d_2<I> extends ActivityResultLauncher<I> {
    public final ActivityResultLauncher<I> a;

    public d_2(ActivityResultLauncher<I> launcher) {
        this.a = launcher;
    }

    public final void b(I input) {
        a.launch(input);
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        a.launch(input, options);
    }

    @Override
    public void unregister() {
        a.unregister();
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return a.getContract();
    }
}
