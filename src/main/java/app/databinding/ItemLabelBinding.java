/*
 * Abstract binding that exposes one text view, label, and holds an AppVersionItem for a subclass
 * to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import settings.items.AppVersionItem;

public abstract class ItemLabelBinding extends ViewDataBinding {

    public final AppCompatTextView label;

    protected AppVersionItem mItem;

    /**
     * Passes the local observable field count to the base binding and keeps the view it was given.
     */
    protected ItemLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

}
