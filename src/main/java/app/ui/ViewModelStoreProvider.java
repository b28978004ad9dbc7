package app.ui;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.n0_2;

import ng.a_2;

import og.l_2;
import og.m_2;

/**
 * The provider's result must implement n0_2; anything else throws ClassCastException here.
 */
public final class ViewModelStoreProvider extends m_2<m0_2> implements a_2<m0_2> {
   final a_2 provider;

   public ViewModelStoreProvider(a_2 provider) {
      super(0);
      this.provider = provider;
   }

   public final m0_2 invoke() {
      // The store is read on each call rather than cached.
      m0_2 store = ((n0_2)this.provider.invoke()).h();
      l_2.e(store, "ownerProducer().viewModelStore");
      return store;
   }
}
