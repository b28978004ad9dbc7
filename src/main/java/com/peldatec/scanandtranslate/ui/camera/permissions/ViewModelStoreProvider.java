/*
 * Turns an owner producer into a ViewModelStore producer for createViewModelLazy: each invoke
 * calls the producer and returns that owner's store. The fragment pairs it with FragmentSupplier
 * to scope its own view model.
 */
package com.peldatec.scanandtranslate.ui.camera.permissions;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 $ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        return store;
    }
}
