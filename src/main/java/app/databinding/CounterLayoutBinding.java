/*
 * Abstract base for a binding with a constraint layout and two text views; it keeps their
 * references and a progress presenter for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.progress.ProgressPresenter;

public abstract class CounterLayoutBinding extends ViewDataBinding {
    protected ProgressPresenter presenter;
    public final TextView countText;
    public final ConstraintLayout rootLayout;
    public final TextView secondaryText;

    protected CounterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout rootLayout, TextView countText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.secondaryText = secondaryText;
    }
}
