/*
 * Abstract base binding for a paywall layout. It holds ten views (four ConstraintLayouts, a
 * loading spinner and five text views of several custom types) and a SubscriptionBannerStateHolder
 * that a subclass receives through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.banner.SubscriptionBannerStateHolder;

import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.customview.SaleTextView;
import com.peldatec.scanandtranslate.customview.WrapContentFitTextView;
import com.github.ybq.android.spinkit.SpinKitView;

public abstract class PaywallBinding extends ViewDataBinding {

    public final ConstraintLayout mainLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final WrapContentFitTextView titleText;

    public final ConstraintLayout headerLayout;

    public final SpinKitView loadingView;

    public final WrapContentFitTextView subtitleText;

    public final SaleTextView saleText;

    public final TextView label;

    public final CustomAutoFitTextView autoFitText;

    /**
     * Holds the state a subclass binds; this class only declares setViewModel and leaves storing
     * the value to the subclass.
     */
    protected SubscriptionBannerStateHolder mViewModel;

    /**
     * Stores each view exactly as given, with no null checks, after passing the local observable
     * field count to the base binding.
     */
    protected PaywallBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout mainLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout, WrapContentFitTextView titleText, ConstraintLayout headerLayout, SpinKitView loadingView, WrapContentFitTextView subtitleText, SaleTextView saleText, TextView label, CustomAutoFitTextView autoFitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.loadingView = loadingView;
        this.subtitleText = subtitleText;
        this.saleText = saleText;
        this.label = label;
        this.autoFitText = autoFitText;
    }

    /**
     * A subclass implements this to take the state holder and bind it to the views above.
     */
    public abstract void setViewModel(SubscriptionBannerStateHolder viewModel);

}
