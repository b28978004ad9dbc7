/*
 * When asked through a(), returns the s() value of the wrapped activity. EditActivity passes it to
 * h0 together with the store provider.
 */
package com.peldatec.scanandtranslate.ui.edit;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.i0;

import k.z.c.a;
import k.z.d.k_2;
import k.z.d.l_2;

public final class ViewModelFactoryProvider extends l_2<i0.b> implements a<i0.b> {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final i0.b a() {
        // Nothing is cached, so each call to a() reads s() again.
        i0.b s = this.activity.s();
        k_2.d(s, "defaultViewModelProviderFactory");
        return s;
    }
}
