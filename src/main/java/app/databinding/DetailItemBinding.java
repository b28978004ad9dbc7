package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import settings.items.TextSubtextItem;

/**
 * Binds a TextSubtextItem to a clickable row. The item's second text goes into firstLabel and its main
 * text into secondLabel, and a click anywhere on the row is passed to the item.
 */
public class DetailItemBinding extends LabelPairBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback0;

    /**
     * Replaced by invalidateAll in the constructor. Bit 0x1 means the view model was replaced and
     * 0x2 means full rebind.
     */
    private long mDirtyFlags = -1L;

    public DetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root row, slot 2 is firstLabel and slot 1 is secondLabel. The 0 passed here means
        // no observable fields are registered.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        this.mCallback0 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit attaches the click listener. Because the 0x3 mask also
            // covers it, the texts are refreshed too.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((TextSubtextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TextSubtextItem ViewModel) {
        this.statusPresenter = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        TextSubtextItem viewModel = statusPresenter;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock. A change that arrives mid-pass sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextSubtextItem viewModel = statusPresenter;
        java.lang.String viewModelGetSecondText = null;
        java.lang.String viewModelGetText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.text
                viewModelGetText = viewModel.getText();
                // read viewModel.secondText
                viewModelGetSecondText = viewModel.getSecondText();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The texts cross over: firstLabel shows secondText and secondLabel shows text. Both are null
            // when no view model is set.
            TextViewBindingAdapter.setText(this.firstLabel, viewModelGetSecondText);
            TextViewBindingAdapter.setText(this.secondLabel, viewModelGetText);
        }
    }
}
