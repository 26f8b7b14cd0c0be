package ixvelio.app.valvotec.screen.home.main;

import androidx.lifecycle.u0_2;

import functions.NoArgFunction;

import runtime.ClassRef;
import runtime.FunctionBase;
import runtime.Reflections;

import jh.ViewModelResolver;

import common.HomeViewModel;

/**
 * Resolves the HomeViewModel for the given store owner. HomeActivity invokes it lazily, on first
 * access to its viewModel.
 */
public final class ViewModelFactory extends FunctionBase implements NoArgFunction {
    public final u0_2 owner;

    public ViewModelFactory(u0_2 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        u0_2 storeOwner = this.owner;
        ClassRef viewModelClass = Reflections.classOf(HomeViewModel.class);
        return ViewModelResolver.resolveViewModel(storeOwner, null, viewModelClass, null);
    }
}
