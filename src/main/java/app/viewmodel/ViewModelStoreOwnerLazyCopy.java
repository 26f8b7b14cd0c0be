/*
 * Zero-argument function that, on each invoke, fetches the current ViewModelStore from the
 * supplied owner and returns it in a fresh StoreHolder without keeping any result.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.state.StoreHolder;

public final class ViewModelStoreOwnerLazyCopy extends Lambda implements Function0 {
   public final ViewModelStoreOwner owner;

   public ViewModelStoreOwnerLazyCopy(ViewModelStoreOwner owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      // A null owner fails here with an exception naming storeOwner before getViewModelStore is
      // reached.
      Intrinsics.checkNotNullParameter(this.owner, "storeOwner");
      ViewModelStore store = this.owner.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
      return new StoreHolder(store);
   }
}
