/*
 * Declares the single hook that injects a SubscriptionBannerActivity's fields.
 */
package com.peldatec.scanandtranslate.activities.banner;

public interface SubscriptionBannerActivity_GeneratedInjector {
  void injectSubscriptionBannerActivity(SubscriptionBannerActivity subscriptionBannerActivity);
}
