/*
 * A zero-argument function that gets RemoveBackgroundSharedViewModel through
 * ViewHelpers.activityViewModel for the given fragment, with null for the other two arguments; the
 * fragment's lazy holder calls it once.
 */
package ixvelio.app.valvotec.screen.removebg.crop;

import androidx.fragment.app.Fragment;
import extensions.ViewHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.removebg.RemoveBackgroundSharedViewModel;

@SuppressWarnings("ALL")
public final class SharedViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public SharedViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return ViewHelpers.activityViewModel(this.fragment, null, Reflection.getOrCreateKotlinClass(RemoveBackgroundSharedViewModel.class), null);
    }
}
