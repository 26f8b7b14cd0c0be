package app.viewmodel;

import androidx.fragment.app.o_2;
import androidx.lifecycle.ViewModelStore;

import hg.j_2;
import hg.k_2;

import ui.state.StoreHolder;

/**
 * Lazily resolves the view model store of the wrapped owner and wraps it in a StoreHolder each
 * time it is invoked.
 */
public final class FragmentViewModelStoreLazy extends k_2 implements gg.a_2 {
   public final o_2 owner;

   public FragmentViewModelStoreLazy(o_2 owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // The store is read only when invoked, so the owner must be able to supply it at that point.
      ViewModelStore store = this.owner.V().g();
      j_2.e(store, "storeOwner.viewModelStore");
      return new StoreHolder(store);
   }
}
