/*
 * HiltBaseFragment casts the generated component to this interface to inject
 * SubscriptionBannerFragment.
 */
package com.peldatec.scanandtranslate.ui.banner;

public interface SubscriptionBannerFragmentInjector {
    void inject(SubscriptionBannerFragment subscriptionBannerFragment);
}
