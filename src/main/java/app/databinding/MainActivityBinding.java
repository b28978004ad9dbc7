/*
 * Binds the main activity's drawer layout, toolbar and included drawer menu to a DrawerViewModel
 * and a MainActivityViewModel. Setters and observable callbacks only set bits in dirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then snapshots those bits, re-reads and
 * re-registers only the observables they touch, and pushes the values to the views. Drawer state
 * flows both ways: the view model's state is applied to the drawer, and the drawer's own changes
 * are written back through the InverseBindingListener. The included drawer binding is checked,
 * invalidated and executed alongside this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import animation.AnimationType;

import app.ui.binding.DrawerLayoutBindings;
import app.ui.binding.ViewAnimationBindings;

import com.peldatec.scanandtranslate.ui.main.DrawerViewModel;
import com.peldatec.scanandtranslate.ui.main.MainActivityViewModel;

/**
 * Dirty bits: 0x1 drawerContent, 0x2 drawer loading flag, 0x4 drawer state field, 0x8 toolbar visible
 * flag, 0x10 alerts field, 0x20 drawer view model, 0x40 main view model, 0x80 full rebind. Every
 * mask in executeBindings includes 0x80, so a full rebind refreshes everything.
 */
public class MainActivityBinding extends ActivityMainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // Writes the drawer's current state back into the view model
    private InverseBindingListener callback = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the state from the DrawerLayout first, then drops it when either the drawer
            // view model or its state field is null. Setting the field fires its observer, so
            // onDrawerItemsChanged sets 0x4 and the next rebind pushes that same state back to the
            // drawer.
            DrawerLayoutBindings.DrawerState drawerState = DrawerLayoutBindings.getDrawerState(MainActivityBinding.this.drawerLayout);
            DrawerViewModel drawerViewModel = MainActivityBinding.this.mDrawerViewModel;
            boolean drawerViewModelJavaLangObjectNull = false;
            drawerViewModelJavaLangObjectNull = (drawerViewModel) != (null);
            if (drawerViewModelJavaLangObjectNull) {

                ObservableField<DrawerLayoutBindings.DrawerState> drawerViewModelDrawerState = drawerViewModel.getDrawerState();

                boolean drawerViewModelDrawerStateJavaLangObjectNull = false;
                drawerViewModelDrawerStateJavaLangObjectNull = (drawerViewModelDrawerState) != (null);
                if (drawerViewModelDrawerStateJavaLangObjectNull) {

                    drawerViewModelDrawerState.set(drawerState);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1;
    static {
        // Four mapped slots; within the root (index 0), the drawer_menu_layout include is placed
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"drawer_menu_layout"}, new int[] {2}, new int[] {com.peldatec.scanandtranslate.R.layout.drawer_menu_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps the fragment container's id to slot 3, which the constructor casts to
        // FragmentContainerView.
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.main_navigation_fragment, 3);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 drawer layout, 1 toolbar, 2 included drawer menu
        // binding, 3 fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root, 5
                , (DrawerLayoutBinding) bindings[2]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (androidx.fragment.app.FragmentContainerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        // Attaches the included drawer binding to this one. hasPendingBindings, invalidateAll and
        // executeBindings below also each act on it directly.
        setContainedBinding(this.drawerContent);
        this.drawerLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All five handlers follow the same rule: only fieldId 0 sets the handler's bit and returns
     * true, and other ids return false. Which observable a handler serves is fixed by its slot in
     * onFieldChange, and the bit it sets follows the class comment.
     */
    private boolean onDrawerMenuChanged(DrawerLayoutBinding DrawerMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDrawerItemsChanged(ObservableField<DrawerLayoutBindings.DrawerState> DrawerItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDrawerLayoutChanged(ObservableBoolean DrawerLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMainItemsChanged(ObservableField<AnimationType> MainItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMainLayoutChanged(ObservableBoolean MainLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included drawer binding has unapplied changes.
        if (drawerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 alone and drops other pending bits; nothing is missed, because
                // every mask includes 0x80. The included binding is invalidated as well, so both
                // rebuild fully.
                dirtyFlags = 0x80L;
        }
        drawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 drawerContent, 1 loading flag, 2 drawer state, 3 visible flag, 4 alerts. They
        // must match the updateRegistration slots in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onDrawerMenuChanged((DrawerLayoutBinding) object, fieldId);
            case 1 :
                return onDrawerLayoutChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onDrawerItemsChanged((ObservableField<DrawerLayoutBindings.DrawerState>) object, fieldId);
            case 3 :
                return onMainLayoutChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onMainItemsChanged((ObservableField<AnimationType>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 takes a DrawerViewModel and id 3 a MainActivityViewModel. A value of the wrong type
        // throws ClassCastException, and any other id returns false.
        if (2 == variableId) {
            setDrawerViewModel((DrawerViewModel) variable);
        }
        else if (3 == variableId) {
            setMainActivityViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawerViewModel(DrawerViewModel DrawerViewModel) {
        // Null is accepted. executeBindings then treats loading as false and the state as null,
        // and hands null to the drawer menu binding.
        this.mDrawerViewModel = DrawerViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMainActivityViewModel(MainActivityViewModel MainActivityViewModel) {
        // Null is accepted. executeBindings then sets the toolbar to GONE and passes a null
        // animation.
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes that arrive during this pass set new
            // bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DrawerViewModel drawerViewModel = mDrawerViewModel;
        ObservableBoolean drawerViewModelLoading = null;
        boolean drawerLayoutJavaLangBooleanFalse = false;
        DrawerLayoutBindings.DrawerState drawerViewModelDrawerStateGet = null;
        MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        ObservableBoolean mainActivityViewModelVisible = null;
        int mainActivityViewModelVisibleJavaLangBooleanFalseIntegerVISIBLEViewGONE = 0;
        ObservableField<AnimationType> mainActivityViewModelAlerts = null;
        AnimationType mainActivityViewModelAlertsGet = null;
        ObservableField<DrawerLayoutBindings.DrawerState> drawerViewModelDrawerState = null;
        boolean mainActivityViewModelVisibleJavaLangBooleanFalse = false;

        // Drawer values are re-read only when one of their bits (0x2, 0x4, 0x20 or 0x80) is set.
        // Example: setMainActivityViewModel sets only 0x40, so this block is skipped and the
        // drawer keeps its state and lock mode.
        if ((dirtyFlags & 0xa6L) != 0) {

                if ((dirtyFlags & 0xa2L) != 0) {

                        if (drawerViewModel != null) {

                            drawerViewModelLoading = drawerViewModel.getLoading();
                        }
                        // Re-pointing slot 1 at the current loading observable, or at nothing,
                        // keeps onFieldChange tied to the view model now held. A null observable
                        // leaves the lock value false.
                        updateRegistration(1, drawerViewModelLoading);

                        if (drawerViewModelLoading != null) {

                            drawerLayoutJavaLangBooleanFalse = drawerViewModelLoading.get();
                        }
                }

                if ((dirtyFlags & 0xa4L) != 0) {

                        if (drawerViewModel != null) {

                            drawerViewModelDrawerState = drawerViewModel.getDrawerState();
                        }
                        // A null state field leaves the state null, and that null is still passed
                        // to setDrawerState below.
                        updateRegistration(2, drawerViewModelDrawerState);

                        if (drawerViewModelDrawerState != null) {

                            drawerViewModelDrawerStateGet = drawerViewModelDrawerState.get();
                        }
                }
        }
        // For the toolbar, visibility needs 0x8, 0x40 or 0x80, and the animation needs 0x10, 0x40
        // or 0x80. Example: an alerts change sets only 0x10, so only the animation is re-read and
        // re-applied; the visible flag is neither read nor re-applied.
        if ((dirtyFlags & 0xd8L) != 0) {

                if ((dirtyFlags & 0xc8L) != 0) {

                        if (mainActivityViewModel != null) {

                            mainActivityViewModelVisible = mainActivityViewModel.getVisible();
                        }
                        updateRegistration(3, mainActivityViewModelVisible);

                        if (mainActivityViewModelVisible != null) {

                            mainActivityViewModelVisibleJavaLangBooleanFalse = mainActivityViewModelVisible.get();
                        }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(mainActivityViewModelVisibleJavaLangBooleanFalse) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // Example: visible true gives View.VISIBLE, while false, a null observable
                        // or a null view model gives View.GONE.
                        mainActivityViewModelVisibleJavaLangBooleanFalseIntegerVISIBLEViewGONE = ((mainActivityViewModelVisibleJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
                }

                if ((dirtyFlags & 0xd0L) != 0) {

                        if (mainActivityViewModel != null) {

                            mainActivityViewModelAlerts = mainActivityViewModel.getAlerts();
                        }
                        updateRegistration(4, mainActivityViewModelAlerts);

                        if (mainActivityViewModelAlerts != null) {

                            mainActivityViewModelAlertsGet = mainActivityViewModelAlerts.get();
                        }
                }
        }

        // Runs before executeBindingsOn at the end, so the included binding already holds the new
        // drawer view model when it executes.
        if ((dirtyFlags & 0xa0L) != 0) {

                drawerContent.setViewModel(drawerViewModel);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                DrawerLayoutBindings.setDrawerState(this.drawerLayout, drawerViewModelDrawerStateGet);
        }
        // The listener is attached only on a full rebind, since it does not depend on either view
        // model.
        if ((dirtyFlags & 0x80L) != 0) {

                DrawerLayoutBindings.setDrawerStateListener(this.drawerLayout, callback);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                DrawerLayoutBindings.setDrawerLockMode(this.drawerLayout, drawerLayoutJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                this.toolbar.setVisibility(mainActivityViewModelVisibleJavaLangBooleanFalseIntegerVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                ViewAnimationBindings.setAnimation(this.toolbar, mainActivityViewModelAlertsGet);
        }
        // Runs on every pass, even when none of this binding's bits matched, so pending changes in
        // the included binding are applied here.
        ViewDataBinding.executeBindingsOn(drawerContent);
    }
}
