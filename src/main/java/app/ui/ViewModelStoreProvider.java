/*
 * A Function0 that looks up a ViewModelStore on demand by asking a wrapped producer for the store
 * owner. This lets a lazy ViewModel delegate find the store only when it first needs it.
 */
package app.ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The provider's result must implement ViewModelStoreOwner; anything else throws ClassCastException here.
 */
public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Function0 provider;

   public ViewModelStoreProvider(Function0 provider) {
      super(0);
      this.provider = provider;
   }

   public final ViewModelStore invoke() {
      // The producer is invoked on each call, so the store always follows whatever owner the
      // producer returns at that moment.
      ViewModelStore store = ((ViewModelStoreOwner)this.provider.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
   }
}
