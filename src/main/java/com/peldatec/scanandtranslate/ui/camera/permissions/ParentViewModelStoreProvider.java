/*
 * Resolves a ViewModelStore lazily: each invoke calls the wrapped producer and returns the store
 * of the owner it yields. The fragment's grandparent is therefore looked up only when the parent
 * view model is first needed.
 */
package com.peldatec.scanandtranslate.ui.camera.permissions;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    public ParentViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return store;
    }
}
