/*
 * Feeds a PhotoDetailsViewModel into a ViewPager2 and an ad container. The model's observable item
 * list goes to the pager together with a page-change callback, and its observable view goes to the
 * container together with a click callback. Each observable change or new model sets a bit in
 * mDirtyFlags, and executeBindings re-reads and re-registers only the observables behind the set
 * bits. The page callback reports an index through setSelectedIndex and the click callback calls
 * requestRename, each only while a model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.TitledItem;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.ui.history.details.PhotoDetailsViewModel;

import java.util.List;

public class PhotoDetailsPagerBinding extends PhotoDetailsFragmentBinding implements com.peldatec.scanandtranslate.generated.callback.OnViewPagerPageChanged.Listener, com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final ViewExtensionsKt.PageChangeListener mCallback0;
    /**
     * The page callback uses source id 1 and the click callback id 2. Each handler ignores the id,
     * since each listener type is used only once.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 means the item list changed, 0x2 the container view changed, 0x4 the model was
     * replaced and 0x8 a full rebind. The constructor's invalidateAll replaces the -1 start with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public PhotoDetailsPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhotoDetailsPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slot 1 the pager and slot 2 the ad container. The
        // index of 2 reserves the two observable registrations.
        super(bindingComponent, root, 2, (ViewPager2) bindings[1],
                (FrameLayout) bindings[2]);
        this.viewPager.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.adContainer.setTag(null);
        setRootTag(root);
        this.mCallback0 = new com.peldatec.scanandtranslate.generated.callback.OnViewPagerPageChanged(this, 1);
        this.mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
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
            // 0x8 falls inside both 0xd and 0xe, so a full rebind re-reads both observables.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item list and slot 1 the container view, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeImageList((ObservableField<List<TitledItem>>) object, fieldId);
            case 1:
                return onChangeCurrentView((ObservableField<View>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImageList(ObservableField<List<TitledItem>> ImageList, int fieldId) {
        // Only a fieldId of 0 counts as a change. It sets 0x1, so only the pager is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrentView(ObservableField<View> CurrentView, int fieldId) {
        // A fieldId of 0 sets 0x2, so only the ad container is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((PhotoDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PhotoDetailsViewModel ViewModel) {
        this.mPhotoDetailsViewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both 0xd and 0xe, so a new model rebinds both the pager and the
            // container.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnPageChanged(int callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        PhotoDetailsViewModel photoDetailsViewModel = mPhotoDetailsViewModel;
        boolean photoDetailsViewModelJavaLangObjectNull = (photoDetailsViewModel) != (null);

        if (photoDetailsViewModelJavaLangObjectNull) {
            // Only the second argument is forwarded; the first is ignored.
            photoDetailsViewModel.setSelectedIndex(callbackArg_1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        PhotoDetailsViewModel photoDetailsViewModel = mPhotoDetailsViewModel;
        boolean photoDetailsViewModelJavaLangObjectNull = (photoDetailsViewModel) != (null);

        if (photoDetailsViewModelJavaLangObjectNull) {
            photoDetailsViewModel.requestRename();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets any change made during this pass
            // start another pass.
            mDirtyFlags = 0;
        }
        ObservableField<List<TitledItem>> imageList = null;
        java.util.List<TitledItem> photoDetailsViewModelImageListGet = null;
        PhotoDetailsViewModel photoDetailsViewModel = mPhotoDetailsViewModel;
        ObservableField<View> currentView = null;
        View photoDetailsViewModelCurrentViewGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (photoDetailsViewModel != null) {
                    // read photoDetailsViewModel.imageList
                    imageList = photoDetailsViewModel.getItems();
                }
                // Registering slot 0 with the current model's list observable routes its later
                // changes to onChangeImageList.
                updateRegistration(0, imageList);

                // With no model or no observable, the list stays null, and null is still passed on
                // to bindViewPager.
                if (imageList != null) {
                    // read photoDetailsViewModel.imageList.get()
                    photoDetailsViewModelImageListGet = imageList.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (photoDetailsViewModel != null) {
                    // read photoDetailsViewModel.currentView
                    currentView = photoDetailsViewModel.getAdView();
                }
                updateRegistration(1, currentView);

                if (currentView != null) {
                    // read photoDetailsViewModel.currentView.get()
                    photoDetailsViewModelCurrentViewGet = currentView.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The page callback is passed on every pager rebind, not only on a full rebind.
            ViewExtensionsKt.bindViewPager(this.viewPager, photoDetailsViewModelImageListGet, this.mCallback0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The view passed here is null when there is no model, no observable or no value, and
            // it is passed along with the click callback.
            ViewExtensionsKt.setContainerView(this.adContainer, photoDetailsViewModelCurrentViewGet, this.mCallback1);
        }
    }
}
