/*
 * Holds direct references to the six views of a card row (the card, its content layout, title and
 * subtitle texts, and start and end icons) plus a bindable OcrHistoryItemViewModel, which a
 * concrete data binding subclass writes into those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView startIcon;
    @NonNull
    public final android.widget.ImageView endIcon;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Bindable
    protected app.history.ocr.OcrHistoryItemViewModel model;

    /**
     * The base class receives only the binding component, root view and observed-field count;
     * every view arrives already located, so the caller decides which view fills each slot.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.cardview.widget.CardView card, android.widget.LinearLayout contentLayout, android.widget.TextView titleText, android.widget.ImageView startIcon, android.widget.ImageView endIcon, android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.subtitleText = subtitleText;
    }

}
