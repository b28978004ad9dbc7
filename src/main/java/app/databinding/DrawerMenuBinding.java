/*
 * Keeps a navigation drawer in step with a DrawerViewModel. It shows either the card or the second
 * menu section, depending on an observable boolean. It marks which of four menu rows matches the
 * current destination, and routes clicks on the card and on those four rows to the view model.
 * Changes arrive as bits in mDirtyFlags, set by setViewModel, invalidateAll or the observable
 * callbacks. executeBindings takes and clears those bits under the lock, then touches only the
 * views whose bits are set. Every click handler copies mDrawerViewModel into a local first and
 * does nothing while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.IconBindingAdapters;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.main.DrawerViewModel;

public class DrawerMenuBinding extends DrawerLayoutBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the premium icon is found by its id rather than by a binding tag, so it lands in
        // slot 7 without being bound to any data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_icon, 7);
    }

    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback carries the source id given in the constructor, and _internalCallbackOnClick
     * switches on that id to choose the action.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 means the premium observable changed, 0x2 the destination observable changed, 0x4
     * the view model was replaced and 0x8 a full rebind. The constructor's invalidateAll replaces
     * the -1 starting value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public DrawerMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DrawerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order. Slot 2 is the card, slots 0 and 1 are menu sections one
        // and two, slots 3 to 6 are sections three to six, and slot 7 is the icon. The 2 passed as
        // index reserves the two observable registrations used in executeBindings.
        super(bindingComponent, root, 2, (CardView) bindings[2],
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (ImageView) bindings[7]);
        this.cardView.setTag(null);
        this.menuSectionOne.setTag(null);
        this.menuSectionTwo.setTag(null);
        this.menuSectionThree.setTag(null);
        this.menuSectionFour.setTag(null);
        this.menuSectionFive.setTag(null);
        this.menuSectionSix.setTag(null);
        setRootTag(root);
        // These ids match the switch in _internalCallbackOnClick: 1 dismisses, 2 goes to the
        // camera, 3 to translate history, 4 to OCR history and 5 to settings history.
        this.mCallback4 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 4);
        this.mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        this.mCallback5 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 5);
        this.mCallback3 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        this.mCallback2 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    private boolean onChangeDataLoading(ObservableBoolean DataLoading, int fieldId) {
        // Only a fieldId of 0 counts as a change to this observable. It sets bit 0x1, so the next
        // executeBindings recomputes the visibility of the card and of section two.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHistoryType(ObservableField<DrawerViewModel.Destination> HistoryType, int fieldId) {
        // The destination observable follows the same rule and sets bit 0x2, so only the four
        // selection states are recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
            // This overwrites the flags rather than ORing them, but 0x8 lies inside both 0xd and
            // 0xe. So every part of executeBindings runs, including the one-time setup of the
            // click listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the premium observable and
        // 1 for the destination observable. Any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeDataLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeHistoryType((ObservableField<DrawerViewModel.Destination>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts. Any other id returns false and leaves
        // the binding untouched.
        if (3 == variableId) {
            setViewModel((DrawerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DrawerViewModel ViewModel) {
        this.mDrawerViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads and re-registers both
            // observables from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // An id outside 1 to 5 falls through the switch and does nothing.
        switch (sourceId) {
            case 5: {
                // localize variables for thread safety
                DrawerViewModel drawerViewModel = mDrawerViewModel;
                boolean drawerViewModelJavaLangObjectNull = (drawerViewModel) != (null);

                if (drawerViewModelJavaLangObjectNull) {
                    drawerViewModel.navigateTo(DrawerViewModel.Destination.SETTINGS_HISTORY);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                DrawerViewModel drawerViewModel = mDrawerViewModel;
                boolean drawerViewModelJavaLangObjectNull = (drawerViewModel) != (null);

                if (drawerViewModelJavaLangObjectNull) {
                    drawerViewModel.navigateTo(DrawerViewModel.Destination.OCR_HISTORY);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                DrawerViewModel drawerViewModel = mDrawerViewModel;
                boolean drawerViewModelJavaLangObjectNull = (drawerViewModel) != (null);

                if (drawerViewModelJavaLangObjectNull) {
                    drawerViewModel.navigateTo(DrawerViewModel.Destination.TRANSLATE_HISTORY);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DrawerViewModel drawerViewModel = mDrawerViewModel;
                boolean drawerViewModelJavaLangObjectNull = (drawerViewModel) != (null);

                if (drawerViewModelJavaLangObjectNull) {
                    drawerViewModel.navigateTo(DrawerViewModel.Destination.CAMERA);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                DrawerViewModel drawerViewModel = mDrawerViewModel;
                boolean drawerViewModelJavaLangObjectNull = (drawerViewModel) != (null);

                if (drawerViewModelJavaLangObjectNull) {
                    // Id 1 belongs to the card, so tapping the card dismisses the drawer instead
                    // of navigating.
                    drawerViewModel.dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means that a change arriving while the
            // views are updated sets fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxDataLoadingGet = false;
        DrawerViewModel drawerViewModel = mDrawerViewModel;
        int menuSectionTwoVisibility = 0;
        int cardViewVisibility = 0;
        DrawerViewModel.Destination historyTypeGet = null;
        boolean historyTypeSettingsHistory = false;
        ObservableBoolean dataLoading = null;
        boolean historyTypeOcrHistory = false;
        ObservableField<DrawerViewModel.Destination> historyType = null;
        boolean historyTypeTranslateHistory = false;
        boolean historyTypeCamera = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (drawerViewModel != null) {
                    // read drawerViewModel.dataLoading
                    dataLoading = drawerViewModel.getPremiumStatus();
                }
                // Registering slot 0 with the observable read from the current model is what
                // routes its later changes to onChangeDataLoading.
                updateRegistration(0, dataLoading);

                // If the model or the observable is null, the boolean keeps its false default. For
                // example, true gives section two VISIBLE and the card GONE, while false or no
                // model gives section two GONE and the card VISIBLE.
                if (dataLoading != null) {
                    // read drawerViewModel.dataLoading.get()
                    androidDatabindingViewDataBindingSafeUnboxDataLoadingGet = dataLoading.get();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if (androidDatabindingViewDataBindingSafeUnboxDataLoadingGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                // read androidDatabindingViewDataBindingSafeUnboxDataLoadingGet ? View.VISIBLE : View.GONE
                menuSectionTwoVisibility = ((androidDatabindingViewDataBindingSafeUnboxDataLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidDatabindingViewDataBindingSafeUnboxDataLoadingGet ? View.GONE : View.VISIBLE
                cardViewVisibility = ((androidDatabindingViewDataBindingSafeUnboxDataLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (drawerViewModel != null) {
                    // read drawerViewModel.historyType
                    historyType = drawerViewModel.getDestination();
                }
                updateRegistration(1, historyType);

                // A null observable or a null value leaves historyTypeGet null, so all four
                // comparisons below are false and no row is marked as selected.
                if (historyType != null) {
                    // read drawerViewModel.historyType.get()
                    historyTypeGet = historyType.get();
                }

                // read drawerViewModel.historyType.get() == DrawerViewModel.Destination.CAMERA
                historyTypeCamera = (historyTypeGet) == (DrawerViewModel.Destination.CAMERA);
                // read drawerViewModel.historyType.get() == DrawerViewModel.Destination.TRANSLATE_HISTORY
                historyTypeTranslateHistory = (historyTypeGet) == (DrawerViewModel.Destination.TRANSLATE_HISTORY);
                // read drawerViewModel.historyType.get() == DrawerViewModel.Destination.OCR_HISTORY
                historyTypeOcrHistory = (historyTypeGet) == (DrawerViewModel.Destination.OCR_HISTORY);
                // read drawerViewModel.historyType.get() == DrawerViewModel.Destination.SETTINGS_HISTORY
                historyTypeSettingsHistory = (historyTypeGet) == (DrawerViewModel.Destination.SETTINGS_HISTORY);
            }
        }
        // Listeners are attached only on a full rebind, and menu sections one and two never get
        // one.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(mCallback1);
            this.menuSectionThree.setOnClickListener(mCallback2);
            this.menuSectionFour.setOnClickListener(mCallback3);
            this.menuSectionFive.setOnClickListener(mCallback4);
            this.menuSectionSix.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.cardView.setVisibility(cardViewVisibility);
            this.menuSectionTwo.setVisibility(menuSectionTwoVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each row is marked selected only when the destination equals its own value. Because
            // the four values differ, at most one row is selected at a time.
            IconBindingAdapters.setSelectedState(this.menuSectionThree, historyTypeCamera);
            IconBindingAdapters.setSelectedState(this.menuSectionFour, historyTypeTranslateHistory);
            IconBindingAdapters.setSelectedState(this.menuSectionFive, historyTypeOcrHistory);
            IconBindingAdapters.setSelectedState(this.menuSectionSix, historyTypeSettingsHistory);
        }
    }
}
