package app.viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import hg.j_2;
import hg.k_2;

import ui.state.StoreHolder;

/**
 * Lazily resolves the store of a ViewModelStoreOwner and wraps it in a new StoreHolder on every
 * call.
 */
public final class ViewModelStoreOwnerLazy extends k_2 implements gg.a_2 {
   public final ViewModelStoreOwner owner;

   public ViewModelStoreOwnerLazy(ViewModelStoreOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      j_2.f(this.owner, "storeOwner");
      // The store is looked up on each invoke rather than cached, so it always reflects what the
      // owner holds now.
      ViewModelStore store = this.owner.getViewModelStore();
      j_2.e(store, "storeOwner.viewModelStore");
      return new StoreHolder(store);
   }
}
