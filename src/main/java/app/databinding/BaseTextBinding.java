/*
 * Abstract data-binding base holding a TextView and a HeaderItem slot; PlainTextBinding extends
 * it, assigns the item in setTextModel and copies the item's text into textView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import settings.items.HeaderItem;

abstract public class BaseTextBinding extends ViewDataBinding {

    protected HeaderItem item;
    public final TextView textView;

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
