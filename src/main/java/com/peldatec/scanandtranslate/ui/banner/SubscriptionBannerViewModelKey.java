/*
 * Supplies the SubscriptionBannerViewModel class name as a key, and Dagger's provides check throws
 * if that name is null.
 */
package com.peldatec.scanandtranslate.ui.banner;

import dagger.internal.Preconditions;

public final class SubscriptionBannerViewModelKey {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(SubscriptionBannerViewModelName.viewModelClassName());
    }
}
