/*
 * Declares the binding for a label-value row: a root layout with a label text, a value text and an
 * icon, plus a PremiumRowItem held in a protected field for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import settings.items.PremiumRowItem;

public abstract class LabelValueItemBinding extends ViewDataBinding {

    protected PremiumRowItem mItemModel;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;

    protected LabelValueItemBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatTextView labelText, androidx.appcompat.widget.AppCompatTextView valueText
            , androidx.appcompat.widget.AppCompatImageView iconImage) {
        // The view references are final and set once here; no inflate helper or model setter is
        // declared, so instances come from a subclass.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.iconImage = iconImage;
    }
}
