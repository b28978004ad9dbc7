/*
 * Abstract holder for a list row that exposes its container frame, icon and label views and keeps
 * a protected LanguageRowItem for subclasses. The constructor only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import settings.items.LanguageRowItem;

public abstract class ListItemBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView icon;
    public final AppCompatTextView label;
    protected LanguageRowItem viewModel;


    protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
    }

}
