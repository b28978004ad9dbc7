/*
 * Abstract base for a binding with two text labels; it keeps their references and a status item
 * for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import settings.items.TextSubtextItem;

public abstract class LabelPairBinding extends ViewDataBinding {
    /**
     * Nothing in this class assigns it; a subclass is expected to set it.
     */
    protected TextSubtextItem statusPresenter;
    public final AppCompatTextView firstLabel;
    public final AppCompatTextView secondLabel;

    protected LabelPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
