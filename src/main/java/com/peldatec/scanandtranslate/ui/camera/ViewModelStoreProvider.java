/*
 * Kotlin Function0 that calls its owner producer on each invoke and returns that owner's
 * ViewModelStore. The producer must return a ViewModelStoreOwner, or the cast throws
 * ClassCastException. In CameraFragment the producer is a FragmentProvider, so the store is the
 * fragment's own.
 */
package com.peldatec.scanandtranslate.ui.camera;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProvider;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProvider = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
    }
}
