/*
 * Binds a PremiumRowItem to a row with a background, icon, label and value text, and routes clicks
 * on the outer container to the item's onClick. setItem stores the item in the inherited
 * mItemModel, marks it dirty and requests a rebind; executeBindings later copies and clears the
 * dirty bits under the lock, reads the item's icon, texts, badge and tint, and pushes them into
 * the views. No observables are registered, so only another setItem or invalidateAll refreshes the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewExtensionsKt;
import settings.items.PremiumRowItem;

public class ItemSentenceBinding extends LabelValueItemBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind; starting at -1 sets every
     * bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemSentenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five bound views of the tree into an array that the private
        // constructor casts into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ItemSentenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        rootLayout.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag("no_decorator");
        labelText.setTag(null);
        valueText.setTag(null);
        iconImage.setTag(null);
        setRootTag(root);
        clickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes both the 0x3 content mask and the 0x2 listener mask in
            // executeBindings, so a full invalidation redraws everything.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 is the variable id this binding answers to, matching notifyPropertyChanged(3) in
        // setItem; any other id returns false so the caller knows nothing was applied.
        if (3 == variableId) {
            setItem((settings.items.PremiumRowItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PremiumRowItem item) {
        this.mItemModel = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * sourceId is not checked because only one listener, id 1, exists; the item is read at click
     * time, so a null item makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        PremiumRowItem viewModel1 = mItemModel;
        boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel1.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags_ = 0;
        synchronized (this) {
            dirtyFlags_ = dirtyFlags;
            dirtyFlags = 0;
        }
        int viewModelIconRes = 0;
        String viewModelText = null;
        String viewModelSecondText = null;
        int viewModelBadgeRes = 0;
        int viewModelTintRes = 0;
        PremiumRowItem viewModel1 = mItemModel;

        // Example: setItem sets only 0x1, and 0x1 & 0x3 is nonzero, so the views refresh, while
        // 0x1 & 0x2 is zero, so the listener is not reassigned. With a null item every resource id
        // is 0 and both texts are null, and those defaults are still pushed to the views.
        if ((dirtyFlags_ & 0x3L) != 0) {


            if (viewModel1 != null) {
                viewModelIconRes = viewModel1.getIconRes();
                viewModelText = viewModel1.getText();
                viewModelBadgeRes = viewModel1.getBadgeRes();
                viewModelTintRes = viewModel1.getTintRes();
                viewModelSecondText = viewModel1.getSecondText();
            }
        }
        if ((dirtyFlags_ & 0x3L) != 0) {
            ViewExtensionsKt.setBackgroundResource(this.rootLayout, viewModelBadgeRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelSecondText);
            ViewExtensionsKt.setVisibleIfNotEmpty(this.labelText, viewModelSecondText);
            ViewExtensionsKt.setTextColorRes(this.labelText, viewModelTintRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelText);
            ViewExtensionsKt.setTextColorRes(this.valueText, viewModelTintRes);
            ViewExtensionsKt.setImageResourceRes(this.iconImage, viewModelIconRes);
        }
        // Replacing the item keeps the existing listener, which reads mItemModel at click time.
        if ((dirtyFlags_ & 0x2L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
    }
}
