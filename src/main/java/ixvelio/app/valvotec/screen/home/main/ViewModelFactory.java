/*
 * Lazy initializer that resolves HomeViewModel for the given ViewModelStoreOwner through
 * ViewModelResolver, passing its Kotlin class and null for the other two arguments.
 */
package ixvelio.app.valvotec.screen.home.main;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import dependencies.ViewModelResolver;

import common.HomeViewModel;

public final class ViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public ViewModelFactory(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.resolveViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null);
    }
}
