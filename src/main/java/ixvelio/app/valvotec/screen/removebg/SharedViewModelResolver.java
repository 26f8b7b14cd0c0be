/*
 * Function object that looks up a view model for a stored owner each time it is invoked;
 * RemoveBackgroundActivity wraps it in a lazy, so there the lookup happens only once.
 */
package ixvelio.app.valvotec.screen.removebg;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import app.removebg.RemoveBackgroundSharedViewModel;

import dependencies.ViewModelResolver;

/**
 * Lazily resolves the RemoveBackgroundSharedViewModel for the given owner, with no qualifier and no
 * parameters.
 */
public final class SharedViewModelResolver extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public SharedViewModelResolver(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The view model type is passed as its Kotlin class rather than as a Java Class.
        return ViewModelResolver.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(RemoveBackgroundSharedViewModel.class), null);
    }
}
