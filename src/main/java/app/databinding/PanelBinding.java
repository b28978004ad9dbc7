/*
 * Abstract binding that only holds an ItemState as its view-model field and declares no views or
 * setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import items.ItemState;

public abstract class PanelBinding extends ViewDataBinding {
    protected ItemState mViewModel;

    protected PanelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
