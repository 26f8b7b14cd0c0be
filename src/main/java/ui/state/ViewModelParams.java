package ui.state;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import hg.e_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

/**
 * Bundles the inputs needed to build a view model: the class, the factory, arguments, the store
 * and the saved-state registry.
 */
public final class ViewModelParams<T> {
    public final KClass<T> argType;
    public final Bundle arguments;
    public final ii.a_2 converter;
    public final Function0<hi.a_2> factory;
    public final u1.d_2 savedStateRegistry;
    public final ViewModelStore viewModelStore;

    public ViewModelParams(e_2 kClass, ii.a_2 converter, Function0 function0, Bundle bundle, ViewModelStore viewModelStore, u1.d_2 savedStateRegistry) {
        // Only viewModelStore is null-checked; the converter, factory, bundle and registry may be
        // null.
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        // Unchecked cast; the kClass value passed in must actually be an KClass of T.
        this.argType = (KClass<T>) kClass;
        this.converter = converter;
        this.factory = function0;
        this.arguments = bundle;
        this.viewModelStore = viewModelStore;
        this.savedStateRegistry = savedStateRegistry;
    }
}
