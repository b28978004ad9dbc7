/*
 * Binds a tab bar and a ViewPager2 to a translate view model's observable list of titled items and
 * its layout index. Setting the model or a change to the observed list sets a bit in dirtyFlags
 * and requests a rebind. executeBindings then hands the list, the index, both views and a
 * page-change listener to ViewExtensionsKt.bindTabLayout. That listener reports page changes back
 * through _internalCallbackOnPageChanged, which passes the page index to the model current at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TitledItem;
import app.ui.binding.ViewExtensionsKt;

import java.util.List;

public class TranslateTabsBindingImpl extends TranslateBinding implements com.peldatec.scanandtranslate.generated.callback.OnViewPagerPageChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // The tab layout is found by id into slot 2. The root (slot 0) and the view pager (slot 1)
        // are found by their tags.
        viewIds.put(com.peldatec.scanandtranslate.R.id.tabs, 2);
    }

    /**
     * Bit 0x1 means the item list changed, 0x2 the model was replaced, and 0x4 a full rebind is
     * due. -1 marks everything pending before the first pass.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ViewExtensionsKt.PageChangeListener tabSelectedListener;

    public TranslateTabsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        includedLayouts,
                        viewIds
                )
        );
    }

    private TranslateTabsBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 reserves one observable slot, used for the item list.
        super(
                bindingComponent,
                root,
                1,
                (TabLayout) bindings[2],
                (ViewPager2) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(
                null
        );
        // Only tag-found views have their tags cleared. The tab layout was located by id.
        viewPager.setTag(
                null
        );
        setRootTag(
                root
        );
        // The 1 is the source id passed back on page changes. The callback ignores it, since this
        // is the only listener.
        tabSelectedListener = new com.peldatec.scanandtranslate.generated.callback.OnViewPagerPageChanged(
                this,
                1
        );
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 sets bit 0x1 and reports the change. Other ids return false.
     */
    private boolean onChangeResultsObservable(ObservableField<List<TitledItem>> resultsObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeResultsObservable(
                        (ObservableField<List<TitledItem>>) object,
                        fieldId
                );
        }
        return false;
    }

     @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel(
                    (TranslateViewModel) variable
            );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TranslateViewModel ViewModel) {
        // Bit 0x2 lies inside the 0x7 mask, so a new model, or null, rebinds the tabs. Property id
        // 3 is reported to observers.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(
                3
        );
        super.requestRebind();
    }

    /**
     * callbackArg_0 is the page index. A page change while no model is set is dropped.
     */
    @Override
    public final void _internalCallbackOnPageChanged(int sourceId, int callbackArg_0) {
        TranslateViewModel ViewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (ViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            ViewModel.onRetryClick(
                    callbackArg_0
            );
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock so changes arriving mid-pass trigger
        // another pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TranslateViewModel ViewModel = this.mViewModel;
        ObservableField<List<TitledItem>> Results = null;
        // With no model the index stays 0 and the list stays null.
        int ViewModelLayoutIndex = 0;
        List<TitledItem> ResultsObservable = null;
        if ((0x7L & dirtyFlags) != 0L) {

            if (ViewModel != null) {
                Results = ViewModel.getTranslateItems();
                ViewModelLayoutIndex = ViewModel.getLayoutIndex();
            }
            // This registers slot 0 on the current model's item list, so a replaced model's old
            // list stops triggering rebinds.
            updateRegistration(
                    0,
                    Results
            );
            if (Results != null) {
                ResultsObservable = Results.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {


            // Every pass re-sends the list, the index and the same listener instance, whatever bit
            // caused the pass.
            ViewExtensionsKt.bindTabLayout(
                    viewPager,
                    ResultsObservable,
                    tabLayout,
                    tabSelectedListener,
                    ViewModelLayoutIndex
            );
        }
    }
}
