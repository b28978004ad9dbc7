/*
 * Zero-argument function that turns an owner producer into that owner's ViewModelStore;
 * HelpFragment uses it to scope HelpViewModel to itself.
 */
package com.peldatec.scanandtranslate.ui.settings.help;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HelpFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 provider;

    public HelpFragment$ViewModelStoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStore invoke() {
        // Calls the producer on each invoke and casts the result, so it throws ClassCastException
        // unless it is a ViewModelStoreOwner; a null store throws on the next line.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
