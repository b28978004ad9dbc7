/*
 * Abstract holder for a header layout that exposes its mainText view and keeps a protected
 * HelpTextItem for subclasses to bind from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.helptext.HelpTextItem;

public abstract class HeaderBinding extends ViewDataBinding {
    public final TextView mainText;
    protected HelpTextItem item;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView mainText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainText = mainText;
    }

}
