/*
 * Abstract base for the card layout binding: it keeps the six views a subclass resolves from the
 * layout and the CardViewModel that subclass binds, and it requires setViewModel.
 */
package app.databinding;

import android.view.View;

public abstract class CardBaseBinding extends androidx.databinding.ViewDataBinding  {

    /**
     * Written only through the subclass's setViewModel, and read during binding passes and click
     * callbacks.
     */
    protected card.CardViewModel viewModel;

    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.LinearLayout buttonContainer;
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout centerButtonContainer;
    public final android.widget.TextView subtitleText;
    protected CardBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.cardview.widget.CardView card
        , android.widget.LinearLayout buttonContainer
        , android.widget.TextView titleText
        , android.widget.LinearLayout centerButtonContainer
        , android.widget.TextView subtitleText
        ) {
        // localFieldCount fixes how many observable slots the subclass may register;
        // CardActionBinding passes 3.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.card = card;
        this.buttonContainer = buttonContainer;
        this.titleText = titleText;
        this.centerButtonContainer = centerButtonContainer;
        this.subtitleText = subtitleText;
    }
    public abstract void setViewModel(card.CardViewModel ViewModel);
}
