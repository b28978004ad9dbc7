/*
 * Base binding for a subscription banner with no exposed views; it only holds the
 * SubscriptionBannerViewModel that its subclass forwards clicks to.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

public abstract class SubscriptionBannerBinding6 extends ViewDataBinding {
  protected SubscriptionBannerViewModel mSubscriptionViewModel;

  protected SubscriptionBannerBinding6(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubscriptionViewModel(SubscriptionBannerViewModel subscriptionViewModel);
}
