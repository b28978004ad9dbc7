package com.peldatec.scanandtranslate.ui.banner;

import bg.a_2;

import hf.d_2;

public final class SubscriptionBannerViewModelKey implements a_2 {
    /**
     * The key is derived from the fully qualified name in SubscriptionBannerViewModelName.
     */
    public static String viewModelKey() {
        return d_2.d(SubscriptionBannerViewModelName.viewModelClassName());
    }
}
