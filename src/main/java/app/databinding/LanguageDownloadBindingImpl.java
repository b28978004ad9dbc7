/*
 * Binds a language row item to a row layout: the language name goes into the label, the container
 * is hidden with INVISIBLE on the English row, and a tap on the container calls select on the
 * current item. Changes are tracked as bits in mDirtyFlags, where 0x1 means a new item was set and
 * 0x2 means everything must be redrawn. setViewModel and invalidateAll set these bits and ask for
 * a rebind. executeBindings later takes and clears them under the object's lock and writes only
 * the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.menu.MenuItemFactory;
import app.language.LanguageModel;

import com.peldatec.scanandtranslate.R;

import settings.items.LanguageRowItem;

public class LanguageDownloadBindingImpl extends ListItemBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the language_download image slot 3 in the array that mapBindings fills; the
        // constructor then passes that slot on as the ImageView.
        sViewsWithIds.put(R.id.language_download, 3);
    }
    // views
    private final ConstraintLayout mRootLayout;
    // click listener
    private final View.OnClickListener mCallback8;

    public LanguageDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the label, 2 the container and 3 the image
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LanguageDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                );
        this.container.setTag(null);
        this.label.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x2, replacing the all-ones starting value, so the first pass both reads
        // the item and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 is the only variable this row accepts; any other id returns false so the caller
        // knows it was not handled.
        if (3 == variableId) {
            setViewModel((LanguageRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LanguageRowItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LanguageRowItem viewModel = this.viewModel;
        // viewModel != null
        boolean presenterJavaLangObjectNull = false;

        // The item is read at click time, so a click before any item is set, or after it is set to
        // null, does nothing.
        presenterJavaLangObjectNull = (viewModel) != (null);
        if (presenterJavaLangObjectNull) {
            viewModel.select();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change arriving during the
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageRowItem ViewModel = this.viewModel;
        int ViewModelIsEnglishViewINVISIBLEViewVISIBLE = 0;
        String ViewModelIdLanguageInfoName = null;
        MenuItemFactory.MenuKind.LanguageKind ViewModelId = null;
        boolean ViewModelIsEnglish = false;

        // Mask 0x3 covers both a new item and a full redraw, so invalidateAll also rereads the
        // item. With a null item every read is skipped: the label gets null and the container
        // keeps 0, which is VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.id
                        ViewModelId = ViewModel.getId();
                        // read ViewModel.isEnglish
                        ViewModelIsEnglish = ViewModel.isEnglish();
                    }
                    if((dirtyFlags & 0x3L) != 0) {
                        if(ViewModelIsEnglish) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }

                    LanguageModel ViewModelIdLanguageInfo = null;
                    if (ViewModelId != null) {
                        // read ViewModel.id.languageInfo
                        ViewModelIdLanguageInfo = ViewModelId.getLanguageInfo();
                    }

                    // read ViewModel.isEnglish? View.INVISIBLE : View.VISIBLE
                    if (ViewModelIsEnglish) {
                        // Example: on the English row the container gets INVISIBLE and keeps its
                        // space in the layout; every other row keeps the default 0, which is
                        // View.VISIBLE.
                        ViewModelIsEnglishViewINVISIBLEViewVISIBLE = View.INVISIBLE;
                    }

                    if (ViewModelIdLanguageInfo != null) {
                        // read ViewModel.id.languageInfo.name
                        ViewModelIdLanguageInfoName = ViewModelIdLanguageInfo.getName();
                    }
        }
        // The listener does not depend on the item, so it is attached only on a full redraw (bit
        // 0x2) and not on each item change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(ViewModelIsEnglishViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.label, ViewModelIdLanguageInfoName);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
