/*
 * Supplies the ViewModelStore for a lazily created view model. On every invocation it calls the
 * wrapped owner producer and returns that owner's store. Arity 0 is passed to Lambda because
 * invoke takes no arguments. The producer's result must be a ViewModelStoreOwner, or the cast
 * throws ClassCastException.
 */
package com.peldatec.scanandtranslate.ui.camera.camera;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    /**
     * Held as a raw Function0; invoke casts what it returns.
     */
    final Function0 ownerProducer;

    public CameraViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
