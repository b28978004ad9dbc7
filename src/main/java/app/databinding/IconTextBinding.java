/*
 * Abstract data-binding base that stores a text view and an icon view taken from the inflated
 * layout, plus a protected IconRowItem slot; the constructor only passes the binding arguments to
 * ViewDataBinding and keeps both views, leaving binding logic to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import settings.items.IconRowItem;

abstract public class IconTextBinding extends ViewDataBinding {

    protected IconRowItem model;
    public final AppCompatTextView textView;
    public final AppCompatImageView iconView;

    protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView textView
            , AppCompatImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.iconView = iconView;
    }
}
