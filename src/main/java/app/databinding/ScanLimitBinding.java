/*
 * Fills a row's text and icon from an IconRowItem and hooks the root layout to a StatusListener.
 * That listener's onClick hands the function it receives to the item's observe method.
 * setViewModel stores the item and sets dirty bit 0, and invalidateAll sets bit 1. Either bit
 * makes executeBindings copy the item's text and icon resource into the views, but only bit 1
 * calls setClickWithNotify on the root. No observables are watched, so onFieldChange always
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding.ViewExtensionsKt;
import callback.StatusListener;
import app.menu.AppSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import settings.items.IconRowItem;

public class ScanLimitBinding extends IconTextBinding implements StatusListener.StatusCallback {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ViewExtensionsKt.NotifyClickListener mboundView0;
    /**
     * Bit 0: a new item; bit 1: a full rebind; -1 only until the constructor calls invalidateAll.
     */
    private long mDirtyFlags;
    private final ConstraintLayout root;

    public ScanLimitBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root ConstraintLayout, 1 the text view and 2 the icon view, all with
        // no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScanLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2]);
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Created with source id 1, though onClick handles every source id the same way.
        this.mboundView0 = new StatusListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((IconRowItem) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(IconRowItem viewModel) {
        this.model = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, Function1<AppSettings.BorderColor, Unit> callbackArg_0) {
        // The item is read once, and with a null item the received function is dropped without
        // being called.
        IconRowItem viewModel = this.model;
        boolean viewModelJavaLangObjectNull = false;
        if (viewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel.observe(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // With a null item these defaults are still written out: the text is set to null and
        // resource 0 is passed to setImageResourceRes.
        int viewModelIconRes = 0;
        String viewModelText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IconRowItem viewModel = this.model;
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelIconRes = viewModel.getIconRes();
            viewModelText = viewModel.getText();
        }
        if ((dirtyFlags & 2) != 0) {
            // The click wiring is installed only on a full rebind, not each time a new item
            // arrives.
            ViewExtensionsKt.setClickWithNotify(this.root, this.mboundView0, this.iconView);
        }
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelText);
            ViewExtensionsKt.setImageResourceRes(this.iconView, viewModelIconRes);
        }
    }
}
