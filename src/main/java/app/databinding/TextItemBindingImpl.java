/*
 * Binds a help text item to a single text row: the item's spacing goes to the root layout, and its
 * font id and its text data's string go to the main text view. setItem sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes both bits under lock and, when either is present
 * (mask 0x3), rereads the item and writes all three values. No observable fields are tracked, so
 * later changes inside the item appear only after another setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.help.HelpItem;
import app.helptext.HelpTextItem;
import app.ui.binding.IconBindingAdapters;
import app.ui.binding.TextViewBindings;

public class TextItemBindingImpl extends HeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found only by id; both slots come from the layout's own
        // bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mRootLayout;

    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 the main text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mainText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, which the 0x3 mask in
                // executeBindings includes, so the first pass reads the item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable accepted; any other id returns false.
        if (3 == variableId) {
            setItem((HelpTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(HelpTextItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means an item set during the pass is drawn by
            // a later pass.
            mDirtyFlags = 0;
        }
        HelpTextItem item = this.item;
        int itemTextDataFontId = 0;
        int itemSpacing = 0;
        String itemTextDataText = null;
        HelpItem itemTextData = null;

        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null item the spacing and font id stay 0 and the text stays null, and
                    // these values are still written to the views below.
                    if (item != null) {
                        // read item.fontId
                        itemTextDataFontId = item.getFontId();
                        // read item.spacing
                        itemSpacing = item.getSpacing();
                        // read item.textData
                        itemTextData = item.getTextData();
                    }

                        // The text stays null when the item has no text data, even though the item
                        // itself is set.
                        if (itemTextData != null) {
                            // read item.textData.text
                            itemTextDataText = itemTextData.getText();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            IconBindingAdapters.setSpacing(this.mRootLayout, itemSpacing);
            TextViewBindings.setFont(this.mainText, itemTextDataFontId);
            TextViewBindingAdapter.setText(this.mainText, itemTextDataText);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
