package ui.state;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

/**
 * Bundles the inputs needed to build a view model: the class, the qualifier, the parameters, the
 * initial state, the store and the saved-state registry owner.
 */
public final class ViewModelParams<T> {
    public final KClass<T> viewModelType;
    public final Bundle state;
    public final Qualifier qualifier;
    public final Function0<ParametersHolder> parameters;
    public final SavedStateRegistryOwner registryOwner;
    public final ViewModelStore viewModelStore;

    public ViewModelParams(KClass<T> viewModelType, Qualifier qualifier, Function0<ParametersHolder> parameters, Bundle state, ViewModelStore viewModelStore, SavedStateRegistryOwner registryOwner) {
        // Only viewModelStore is null-checked; the qualifier, parameters, state and registry owner
        // may be null.
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        this.viewModelType = viewModelType;
        this.qualifier = qualifier;
        this.parameters = parameters;
        this.state = state;
        this.viewModelStore = viewModelStore;
        this.registryOwner = registryOwner;
    }
}
