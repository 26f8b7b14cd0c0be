package ui.state;

import androidx.lifecycle.ViewModelStore;

import u1.d_2;

/**
 * The savedState field is always null here; only the view model store is supplied.
 */
public final class StoreHolder {
    public final ViewModelStore viewModelStore;
    public final d_2 savedState = null;

    public StoreHolder(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }
}
