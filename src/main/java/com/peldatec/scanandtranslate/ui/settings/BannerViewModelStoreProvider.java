package com.peldatec.scanandtranslate.ui.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
/**
 * Resolves the owner on each call and returns its store. The owner must implement ViewModelStoreOwner, otherwise
 * the cast throws.
 */
public final class BannerViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerProvider;

    public BannerViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
