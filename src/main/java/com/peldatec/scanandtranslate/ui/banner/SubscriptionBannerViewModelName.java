/*
 * Returns the fully qualified SubscriptionBannerViewModel class name as a fixed string, which
 * SubscriptionBannerViewModelKey reads.
 */
package com.peldatec.scanandtranslate.ui.banner;

public final class SubscriptionBannerViewModelName {
    public static String viewModelClassName() {
        return "com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel";
    }
}
