/*
 * Holds typed references to a price card's views: price, title, subtitle, detail and footer texts,
 * the card, a sale badge, a label, an icon, a divider and the footer. It also holds a protected
 * SubscriptionBannerItem for a subclass to bind. Unlike the other base bindings here, it declares
 * neither a setViewModel nor an inflate method, so this class neither assigns the model nor
 * inflates the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.banner2.SubscriptionBannerItem;
import com.peldatec.scanandtranslate.customview.CustomAutoFitTextView;
import com.peldatec.scanandtranslate.customview.SaleTextView;

public abstract class PriceCardBinding extends ViewDataBinding {

    protected SubscriptionBannerItem mViewModel;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final CustomAutoFitTextView priceText;
    public final CustomAutoFitTextView titleText;
    public final CustomAutoFitTextView subtitleText;
    public final CustomAutoFitTextView detailText;
    public final CardView card;
    public final SaleTextView saleBadge;
    public final TextView label;
    public final ImageView icon;
    public final CustomAutoFitTextView footerText;
    public final ConstraintLayout footer;

    protected PriceCardBinding(Object component, View root, int index,
                               ConstraintLayout rootLayout,
                               View divider,
                               CustomAutoFitTextView priceText,
                               CustomAutoFitTextView titleText,
                               CustomAutoFitTextView subtitleText,
                               CustomAutoFitTextView detailText,
                               CardView card,
                               SaleTextView saleBadge,
                               TextView label,
                               ImageView icon,
                               CustomAutoFitTextView footerText,
                               ConstraintLayout footer) {
        // The constructor only stores the views in the order given, without null checks or
        // listeners. index goes to the base binding as its count of observable fields.
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.card = card;
        this.saleBadge = saleBadge;
        this.label = label;
        this.icon = icon;
        this.footerText = footerText;
        this.footer = footer;
    }
}
