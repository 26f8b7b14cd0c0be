/*
 * Zero-argument function that wraps the ViewModelStore of the fragment's host activity in a new
 * StoreHolder on each call, so the store it returns is the activity's rather than the fragment's.
 */
package app.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.state.StoreHolder;

public final class FragmentViewModelStoreLazy extends Lambda implements Function0 {
   public final Fragment owner;

   public FragmentViewModelStoreLazy(Fragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // requireActivity throws IllegalStateException when the fragment is not attached, so call
      // this only while an activity is present.
      ViewModelStore store = this.owner.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
      return new StoreHolder(store);
   }
}
