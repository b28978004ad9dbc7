/*
 * Binds a languages screen layout to two view models: a banner-ad model and a languages model.
 * Observables read from the languages model, and the ad view field read from the banner model, are
 * registered in numbered slots. A change in a slot sets one bit in mDirtyFlags and schedules a
 * rebind; setting either model sets that model's own bit. executeBindings takes and clears those
 * bits, recomputes only the values whose masks they touch, and pushes the results to the views and
 * to the included bottom bar binding. It then runs that included binding in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.languages.ui.LanguageSwapper;
import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ViewExtensionsKt;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel;

import java.util.List;

public class BannerLanguagesBinding extends LanguagesFragmentBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are six mapped views: the root at index 0 includes the bottom bar layout, whose
        // binding is placed at index 4, and the icon with its own id is mapped to index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
                0,
                new String[]{"bottom_bar_languages_list"},
                new int[]{4},
                new int[]{com.peldatec.scanandtranslate.R.layout.bottom_bar_languages_list}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.no_language_icon, 5);
    }

    // views
    private final ConstraintLayout mBoundView0;
    private final ConstraintLayout mBoundView2;
    /**
     * Bits used here: 0x1 input-enabled flag, 0x4 empty-state flag, 0x8 list items, 0x10 ad view
     * field, 0x20 output-enabled flag, 0x40 banner model set, 0x80 languages model set, 0x100 full
     * invalidation. The constructor's invalidateAll replaces the initial -1 with 0x100.
     */
    private long mDirtyFlags = -1L;

    public BannerLanguagesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills a six-entry array by index, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent, root, 6, sIncludes, sViewsWithIds
                )
        );
    }

    private BannerLanguagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can register, matching cases 0 to 5
        // in onFieldChange.
        super(
                bindingComponent,
                root,
                6,
                (FrameLayout) bindings[3],
                (ContentBaseBinding) bindings[4],
                (RecyclerView) bindings[1],
                (ImageView) bindings[5]
        );

        bannerContainer.setTag(null);
        // The included bottom bar is registered as a contained binding; hasPendingBindings,
        // invalidateAll and executeBindings also reach into it directly.
        setContainedBinding(contentBinding);
        languagesList.setTag(null);

        mBoundView0 = (ConstraintLayout) bindings[0];
        mBoundView0.setTag(null);

        mBoundView2 = (ConstraintLayout) bindings[2];
        mBoundView2.setTag(null);

        setRootTag(root);

        // One click callback with id 1 is created once and handed to the banner container in
        // executeBindings; its clicks arrive in _internalCallbackOnClick.
        mCallback = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);

        // Marks everything dirty so the first executeBindings pushes every value, including
        // attaching the click callback.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        // Pending work in the included bottom bar also counts, so a caller waiting for bindings to
        // settle waits for it too.
        if (contentBinding.hasPendingBindings()) return true;
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x100 lies inside every mask tested in
            // executeBindings, so all values are recomputed.
            mDirtyFlags = 0x100L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; only a change of the whole value
        // (fieldId 0) marks the slot's bit, and returning true makes the framework schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelLanguagesVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelLanguagesList((ContentBaseBinding) object, fieldId);
            case 2:
                return onChangeModelListVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelLanguages((ObservableField<List<RecyclerViewItem>>) object, fieldId);
            case 4:
                return onChangeModelBannerImage((ObservableField<View>) object, fieldId);
            case 5:
                return onChangeModelBannerVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelLanguagesList(ContentBaseBinding Content1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLanguagesVisible(ObservableBoolean ObservableBoolean1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBannerImage(ObservableField<View> ObservableField2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelBannerVisible(ObservableBoolean ObservableBoolean3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelListVisible(ObservableBoolean ObservableBoolean4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLanguages(ObservableField<List<RecyclerViewItem>> ObservableField5, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _boolean = true;
        // Variable id 1 is the banner model and 3 the languages model; any other id returns false,
        // telling the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setBannerViewModel((BannerAdViewModel) variable);
        } else if (3 == variableId) {
            setLanguagesViewModel((LanguagesViewModel) variable);
        } else {
            _boolean = false;
        }
        return _boolean;
    }

    @Override
    public void setBannerViewModel(BannerAdViewModel bannerViewModel) {
        // Setting 0x40 makes the next pass re-read the ad view field from the new model and
        // re-register slot 4 on it.
        this.bannerViewModel = bannerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLanguagesViewModel(LanguagesViewModel languagesViewModel) {
        // Bit 0x80 is in every languages mask, so a new languages model refreshes the visibility
        // flags, the list items and the bottom bar presenter together.
        this.languagesViewModel = languagesViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    // CLICK LISTENER
    @Override
    public final void _internalCallbackOnClick(int resultCode, View result) {
        // The model is read at click time, so replacing the banner model never requires
        // reattaching the callback; with no model the click is dropped.
        BannerAdViewModel bannerAdViewModel = this.bannerViewModel;
        if (bannerAdViewModel != null) {
            bannerAdViewModel.onCloseClicked();
        }
    }
    private final View.OnClickListener mCallback;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BannerAdViewModel bannerViewModel = this.bannerViewModel;
        LanguagesViewModel languagesViewModel = this.languagesViewModel;
        View bannerContainerAdView = null;
        List<RecyclerViewItem> languagesListItemsList = null;
        int languagesVisibleVisibility = 0;
        LanguageSwapper languagesBottomBarPresenter = null;
        int bottomBarBoundVisibility = 0;
        ObservableField<View> bannerViewModelAdViewObservable = null;
        int bannerViewModelAdVisibleVisibility = 0;
        // The ad view is re-read on full invalidation, a new banner model or a change of the ad
        // view field; re-registering slot 4 moves the listener to whichever field the current
        // model returns, or drops it when the model is null.
        if ((dirtyFlags & 0x150L) != 0L) {
            bannerViewModelAdViewObservable = bannerViewModel != null ? bannerViewModel.getAdView() : null;
            updateRegistration(4, bannerViewModelAdViewObservable);

            bannerContainerAdView = (bannerViewModelAdViewObservable != null) ? bannerViewModelAdViewObservable.get() : null;
        }
        // 0x1ad gathers every bit that feeds a languages-model value, so this whole block is
        // skipped when only the ad view changed.
        long flags = dirtyFlags & 0x1adL;
        if (flags != 0L) {

            ObservableBoolean outputEnabledBoolean = null;
            // The banner container's visibility follows the languages model's output-enabled flag.
            // For example, a change of that flag sets 0x20: the ad view branch is skipped (0x150
            // misses 0x20), as are the other languages branches, and only the visibility is
            // reapplied at the later 0x1a0 check, VISIBLE for true and GONE for false or a null
            // model.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                outputEnabledBoolean = languagesViewModel != null ? languagesViewModel.getOutputEnabled() : null;
                updateRegistration(5, outputEnabledBoolean);

                boolean outputEnabled = (outputEnabledBoolean != null) ? outputEnabledBoolean.get() : false;
                if ((flags & 0x1a0L) != 0L) {
                    dirtyFlags |= outputEnabled ? 0x4000L : 0x2000L;
                }
                bannerViewModelAdVisibleVisibility = outputEnabled ? View.VISIBLE : View.GONE;
            }


            ObservableBoolean inputEnabledBoolean = null;
            // The input-enabled flag decides whether the included bottom bar's root is shown.
            if ((dirtyFlags & 0x181L) != 0L) {
                inputEnabledBoolean = languagesViewModel != null ? languagesViewModel.getInputEnabled() : null;
                updateRegistration(0, inputEnabledBoolean);

                boolean inputEnabled = (inputEnabledBoolean != null) ? inputEnabledBoolean.get() : false;
                if ((flags & 0x181L) != 0L) {
                    dirtyFlags |= inputEnabled ? 0x1000L : 0x800L;
                }
                bottomBarBoundVisibility = inputEnabled ? View.VISIBLE : View.GONE;
            }


            ObservableBoolean emptyStateBoolean = null;
            // The empty-state flag shows the inner container mBoundView2 when true; a null model
            // or field gives GONE.
            if ((dirtyFlags & 0x184L) != 0L) {
                emptyStateBoolean = languagesViewModel != null ? languagesViewModel.getEmptyState() : null;
                updateRegistration(2, emptyStateBoolean);

                boolean emptyState = (emptyStateBoolean != null) ? emptyStateBoolean.get() : false;
                if ((flags & 0x184L) != 0L) {
                    dirtyFlags |= emptyState ? 0x400L : 0x200L;
                }
                languagesVisibleVisibility = emptyState ? View.VISIBLE : View.GONE;
            }


            ObservableField<List<RecyclerViewItem>> languagesListItemsList2 = null;
            // The list field is re-read on a new languages model, full invalidation or a change in
            // slot 3, and its current list, possibly null, goes to the grid adapter binding.
            if ((dirtyFlags & 0x188L) != 0L) {
                languagesListItemsList2 = languagesViewModel != null ? languagesViewModel.getListItems() : null;
                updateRegistration(3, languagesListItemsList2);

                languagesListItemsList = (languagesListItemsList2 != null) ? languagesListItemsList2.get() : null;
            }


            languagesBottomBarPresenter = null;
            // The presenter is not observable, so no slot is registered for it; it is refreshed
            // only when the languages model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0L) {
                languagesBottomBarPresenter = languagesViewModel != null ? languagesViewModel.getLanguageTypeSwitch() : null;
            }


        }

        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.bannerContainer.setVisibility(bannerViewModelAdVisibleVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            // Placing the ad view into the container also passes the click callback, which ends in
            // the banner model's onCloseClicked.
            ViewExtensionsKt.setContainerView(bannerContainer, bannerContainerAdView, mCallback);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            contentBinding.getRoot().setVisibility(bottomBarBoundVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            // The presenter is handed to the included binding before executeBindingsOn below, so
            // its effect is applied within this same pass.
            contentBinding.setPresenter(languagesBottomBarPresenter);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewExtensionsKt.bindGridAdapter(languagesList, languagesListItemsList);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            mBoundView2.setVisibility(languagesVisibleVisibility);
        }

        // Runs the included bottom bar's pending bindings last, after its presenter and root
        // visibility were set above.
        executeBindingsOn(contentBinding);
    }
}
