/*
 * Typed holder for the subscription banner screen's views: plain views, two custom auto-fit text
 * views, a scrolling container and two bindings of nested layouts. It has no inflate method, so
 * instances come only from a concrete subclass. That subclass also implements setViewModel to
 * deliver the banner view model kept in mViewModel. The constructor sets up the base
 * ViewDataBinding and then stores each passed reference once in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel;

public abstract class FragmentSubscriptionBannerBinding extends ViewDataBinding {
    protected SubscriptionBannerViewModel mViewModel;
    public final androidx.appcompat.widget.AppCompatImageView closeButton;
    /**
     * Bindings of nested layouts; their views and setters are reached through these objects rather
     * than through this class.
     */
    public final app.databinding.SubscriptionBannerBinding6 planBinding;
    public final app.databinding.PaywallBinding bannerIncludeBinding;
    public final android.widget.FrameLayout adContainer;
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView featuresList;
    public final com.peldatec.scanandtranslate.customview.CustomAutoFitTextView titleAutoFit;
    public final android.widget.TextView priceText;
    public final android.widget.TextView subtitleText;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final com.peldatec.scanandtranslate.customview.CustomAutoFitTextView ctaText;
    public final android.widget.TextView ctaSubtext;

    protected FragmentSubscriptionBannerBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeButton
        , app.databinding.SubscriptionBannerBinding6 planBinding
        , app.databinding.PaywallBinding bannerIncludeBinding
        , android.widget.FrameLayout adContainer
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView featuresList
        , com.peldatec.scanandtranslate.customview.CustomAutoFitTextView titleAutoFit
        , android.widget.TextView priceText
        , android.widget.TextView subtitleText
        , androidx.core.widget.NestedScrollView scrollView
        , com.peldatec.scanandtranslate.customview.CustomAutoFitTextView ctaText
        , android.widget.TextView ctaSubtext
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.planBinding = planBinding;
        this.bannerIncludeBinding = bannerIncludeBinding;
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.featuresList = featuresList;
        this.titleAutoFit = titleAutoFit;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.ctaText = ctaText;
        this.ctaSubtext = ctaSubtext;
    }

    /**
     * Abstract, so each concrete subclass decides how a new banner model reaches the views.
     */
    public abstract void setViewModel(SubscriptionBannerViewModel model);
}
