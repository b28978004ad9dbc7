/*
 * Declares the binding for a subscription banner layout. It keeps final references to the header
 * and close button; the title, headline, subtitle, price, trial, footer and disclaimer texts; an
 * icon; an action container with its text; a scrolling content area; and the binding of an
 * included paywall layout. The SubscriptionBannerViewModel is held for a concrete subclass, which
 * binds it through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

public abstract class SubscriptionBannerBinding4 extends ViewDataBinding {

    protected SubscriptionBannerViewModel mViewModel;
    public final TextView titleText;
    public final FrameLayout headerLayout;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    /**
     * Binding of the included paywall layout, which exposes that layout's views through its own
     * fields instead of as a plain View.
     */
    public final PaywallBinding includedLayout;
    public final FrameLayout actionContainer;
    public final TextView actionText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView priceText;
    public final CustomAutoFitTextView headlineText;
    public final TextView footerText;
    public final TextView trialText;
    public final TextView disclaimerText;
    public final androidx.core.widget.NestedScrollView contentScroll;

    protected SubscriptionBannerBinding4(Object bindingComponent, View root, int localFieldCount, TextView titleText
            , FrameLayout headerLayout, androidx.appcompat.widget.AppCompatImageView closeButton
            , PaywallBinding includedLayout
            , FrameLayout actionContainer, TextView actionText, ImageView iconImage
            , TextView subtitleText, TextView priceText, CustomAutoFitTextView headlineText
            , TextView footerText, TextView trialText, TextView disclaimerText
            , androidx.core.widget.NestedScrollView contentScroll) {
        // Each reference is final and set once here. The class declares no inflate helper, so
        // instances come from a subclass.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.includedLayout = includedLayout;
        this.actionContainer = actionContainer;
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.headlineText = headlineText;
        this.footerText = footerText;
        this.trialText = trialText;
        this.disclaimerText = disclaimerText;
        this.contentScroll = contentScroll;
    }

    public abstract void setViewModel(SubscriptionBannerViewModel ViewModel);
}
