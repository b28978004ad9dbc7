/*
 * Binds two text views inside a linear layout to a share view model so that tapping either one
 * starts a share. The constructor finds the views, builds one click listener per button id and
 * forces a first full bind. executeBindings then attaches both listeners, and each tap goes
 * through _internalCallbackOnClick to whichever model is set at that moment. A long of dirty bits,
 * read and written under the object's lock, records pending work: 0x1 for a new model and 0x2 for
 * a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.share.ShareViewModel;

public class ActionButtonsBinding extends DetailsBottomSheetBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout layoutContainer;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long dirtyFlags = -1;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are filled from the root's views; the private constructor casts slot 0 to
        // the container and passes slots 2 and 1, in that order, to the parent class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);

        layoutContainer = (LinearLayout) bindings[0];
        // The tags were only needed to locate the views during mapping, so they are cleared once
        // the references are held.
        layoutContainer.setTag(null);
        titleText.setTag(null);
        bodyText.setTag(null);

        setRootTag(root);

        firstClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, ButtonId.FIRST);
        secondClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, ButtonId.SECOND);

        // Sets the full-rebind bit, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; the field starts at -1, so a fresh binding already
        // reports pending work before invalidateAll runs.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x2 already covers every update and a pending 0x1
            // adds nothing.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no observable is ever registered and
        // there is no change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false so the caller knows it was
        // not handled.
        if (3 == variableId) {
            setDetailsViewModel((ShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailsViewModel(ShareViewModel viewModel) {
        this.mDetailsViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 updates no view. onClick reads mDetailsViewModel at click time, so a new
            // model takes effect without rebinding the listeners.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int buttonId, View v) {
        boolean detailsVmJavaLangObjectNull = false;
        ShareViewModel mDetailsViewModel = this.mDetailsViewModel;

        // A tap before a model is set, or after it is set to null, does nothing.
        detailsVmJavaLangObjectNull = (mDetailsViewModel) != (null);
        if (detailsVmJavaLangObjectNull) {
            switch (buttonId) {
                case ButtonId.SECOND:
                    mDetailsViewModel.shareAll();
                    break;
                case ButtonId.FIRST:
                    mDetailsViewModel.shareCurrent();
                    break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and reset under the lock, so bits set by another thread while
            // views are being updated are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full rebind (0x2) sets the listeners. titleText leads to shareAll and bodyText
        // to shareCurrent.
        if ((dirtyFlags & 0x2L) != 0) {
            titleText.setOnClickListener(secondClickListener);
            bodyText.setOnClickListener(firstClickListener);
        }
    }

    /**
     * These ids are handed to each listener and come back as buttonId in _internalCallbackOnClick.
     */
    private static class ButtonId {
        private static final int SECOND = 2;
        private static final int FIRST = 1;

        private ButtonId() {
        }
    }
}
