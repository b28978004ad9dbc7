/*
 * Adapts an owner-producing function into a ViewModelStore producer. Each invoke calls the owner
 * producer again, casts its result to ViewModelStoreOwner and returns that owner's store.
 */
package com.peldatec.scanandtranslate.ui.edit;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditFragmentViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProducer;

    public EditFragmentViewModelStoreProducer(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        // Throws ClassCastException if the produced owner is not a ViewModelStoreOwner.
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }
}
