package ui.state;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The registryOwner field is always null here; only the view model store is supplied.
 */
public final class StoreHolder {
    public final ViewModelStore viewModelStore;
    public final SavedStateRegistryOwner registryOwner = null;

    public StoreHolder(ViewModelStore viewModelStore) {
        this.viewModelStore = viewModelStore;
    }
}
