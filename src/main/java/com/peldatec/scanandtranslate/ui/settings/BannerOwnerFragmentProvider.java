/*
 * Kotlin Function0 that hands back the fragment it captured; SettingsFragment wraps it in
 * BannerViewModelStoreProvider, so the banner view model is kept in that fragment's
 * ViewModelStore.
 */
package com.peldatec.scanandtranslate.ui.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class BannerOwnerFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public BannerOwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
