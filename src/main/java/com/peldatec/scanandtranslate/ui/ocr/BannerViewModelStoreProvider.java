/*
 * Same body as the ocr ViewModelStoreProvider: returns the wrapped activity's j() on each a()
 * call. OcrActivity uses this copy for the BannerAdViewModel.
 */
package com.peldatec.scanandtranslate.ui.ocr;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.j0;

import k.z.c.a;
import k.z.d.k_2;
import k.z.d.l_2;

public final class BannerViewModelStoreProvider extends l_2<j0> implements a<j0> {
    final ComponentActivity activity;

    public BannerViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final j0 a() {
        j0 store = this.activity.j();
        k_2.d(store, "viewModelStore");
        return store;
    }
}
