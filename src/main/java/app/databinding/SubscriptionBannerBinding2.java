/*
 * Abstract holder for a subscription banner layout that exposes its views as public final fields.
 * It also keeps a nested SubscriptionBannerBinding6 in planBinding and a protected
 * SubscriptionBannerViewModel for subclasses. The constructor only stores what it is given, and
 * subclasses implement setViewModel and do the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;

public abstract class SubscriptionBannerBinding2 extends ViewDataBinding {
    public final LinearLayout bannerRoot;
    public final AppCompatImageView closeIcon;
    public final FrameLayout adContainer;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final TextView priceText;
    public final TextView subtitleText;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final RecyclerView featuresList;
    public final CustomAutoFitTextView ctaText;
    public final LinearLayout ctaContainer;
    public final CustomAutoFitTextView ctaSubtext;
    public final TextView footerText;
    /**
     * A child binding rather than a view, so its own views are reached through it rather than
     * through this class's fields.
     */
    public final SubscriptionBannerBinding6 planBinding;
    /**
     * Written by a subclass's setViewModel, which this class leaves abstract.
     */
    protected com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel viewModel;

    /**
     * Arguments are positional and do not follow the field order: planBinding comes third, after
     * closeIcon. Several parameters share the type TextView or CustomAutoFitTextView, so swapping
     * two of them still compiles but binds the wrong views.
     */
    protected SubscriptionBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout bannerRoot, AppCompatImageView closeIcon, SubscriptionBannerBinding6 planBinding, FrameLayout adContainer, TextView titleText, ConstraintLayout contentLayout, TextView priceText, TextView subtitleText, androidx.core.widget.NestedScrollView scrollView, RecyclerView featuresList, CustomAutoFitTextView ctaText, LinearLayout ctaContainer, CustomAutoFitTextView ctaSubtext, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerRoot = bannerRoot;
        this.closeIcon = closeIcon;
        this.planBinding = planBinding;
        this.adContainer = adContainer;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.featuresList = featuresList;
        this.ctaText = ctaText;
        this.ctaContainer = ctaContainer;
        this.ctaSubtext = ctaSubtext;
        this.footerText = footerText;
    }

    /**
     * Subclasses store the model here and schedule a rebind.
     */
    public abstract void setViewModel(com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel viewModel);

}
