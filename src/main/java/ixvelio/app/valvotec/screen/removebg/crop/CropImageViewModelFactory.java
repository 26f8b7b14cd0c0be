/*
 * A zero-argument function that resolves CropImageViewModel for the given ViewModelStoreOwner
 * through ViewModelResolver, passing null for the other two arguments; the fragment's lazy holder
 * calls it once.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import dependencies.ViewModelResolver;

@SuppressWarnings("ALL")
public final class CropImageViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public CropImageViewModelFactory(ViewModelStoreOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return ViewModelResolver.resolveViewModel(owner, null, Reflection.getOrCreateKotlinClass(CropImageViewModel.class), null);
    }
}
