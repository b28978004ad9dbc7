/*
 * Turns a function that yields a ViewModelStoreOwner into a function that yields that owner's
 * ViewModelStore, asking the wrapped function again on each invoke. The result is cast to
 * ViewModelStoreOwner, so any other result fails with ClassCastException.
 */
package com.peldatec.scanandtranslate.ui.settings.settingslist;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 provider;

    public ListViewModelStoreProvider(Function0 function0) {
        super(0);
        provider = function0;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
