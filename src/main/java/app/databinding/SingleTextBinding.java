/*
 * Declares a binding that holds one title TextView and a protected ValueHolder for subclasses to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.languages.ValueHolder;

public abstract class SingleTextBinding extends ViewDataBinding {

    protected ValueHolder mValueHolder;
    public final TextView titleText;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
