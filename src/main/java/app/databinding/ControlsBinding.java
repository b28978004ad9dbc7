/*
 * Abstract binding base for a row of controls: it keeps the SelectionEmitter slot that
 * RotateControlsBinding fills through setRotateModel and reads when a button is clicked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.edit.ui.SelectionEmitter;

abstract public class ControlsBinding extends ViewDataBinding {

    protected SelectionEmitter model;

    protected ControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRotateModel(SelectionEmitter RotateModel);
}
