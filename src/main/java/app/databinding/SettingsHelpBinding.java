/*
 * Binds the help settings screen: a RecyclerView filled from HelpViewModel's item list, and a
 * banner container filled from SettingsBannerAdViewModel's ad view. Each setter and each of the
 * two observables ORs its own bit into dirtyFlags. executeBindings splits those bits into a banner
 * group and a help group, so a change on one side never touches the other side's view.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModel;
import com.peldatec.scanandtranslate.ui.settings.help.HelpViewModel;

import java.util.List;

public class SettingsHelpBinding extends HelpFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Bits: 0x1 ad observable, 0x2 help-items observable, 0x4 banner view model, 0x8 help view
     * model, 0x10 full refresh. The initial -1 leaves every bit pending for the first pass.
     */
    private long dirtyFlags = -1L;

    public SettingsHelpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the root ConstraintLayout, 1 the RecyclerView, and 2 the
        // FrameLayout that is passed to the parent as bannerContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private SettingsHelpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the ad view field and 1 for the help item list, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.bannerContainer.setTag(null);
        setRootTag(root);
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
            // Pending bits are replaced with 0x10, which lies in both the banner mask 0x15 and the
            // help mask 0x1a, so both groups are rebuilt.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onAdViewChanged(ObservableField<View> ad, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id returns false and leaves the
        // flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onHelpItemsChanged(ObservableField<List<RecyclerViewItem>> helpItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAdViewChanged((ObservableField<View>) object, fieldId);
            case 1:
                return onHelpItemsChanged((ObservableField<List<RecyclerViewItem>>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 3 select the two variables; any other id returns false.
        if (1 == variableId) {
            setSettingsBannerViewModel((SettingsBannerAdViewModel) variable);
        } else if (3 == variableId) {
            setHelpViewModel((HelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettingsBannerViewModel(@Nullable SettingsBannerAdViewModel settingsBannerViewModel) {
        this.settingsBannerViewModel = settingsBannerViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies property id 1, the same id setVariable uses for this variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHelpViewModel(@Nullable HelpViewModel helpViewModel) {
        this.helpViewModel = helpViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so bits set by a concurrent change survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View adView = null;
        ObservableField<View> settingsBannerViewModelAd = null;
        SettingsBannerAdViewModel settingsBannerViewModel = this.settingsBannerViewModel;
        List<RecyclerViewItem> helpViewModelHelpItems = null;
        ObservableField<List<RecyclerViewItem>> helpViewModelItems = null;
        HelpViewModel helpViewModel = this.helpViewModel;

        // 0x15 means ad observable, banner view model or full refresh. Example: only the help list
        // changes, giving flags 0x2; 0x2 & 0x15 is zero, so the banner container is left alone.
        if ((dirtyFlags & 0x15L) != 0) {

                if (settingsBannerViewModel != null) {
                    // read settingsBannerViewModel.ad
                    settingsBannerViewModelAd = settingsBannerViewModel.getAdView();
                }
                // Slot 0 is registered even when the field is null, which drops any earlier
                // registration. A replaced banner view model's old ad field then no longer
                // triggers rebinds.
                updateRegistration(0, settingsBannerViewModelAd);

                if (settingsBannerViewModelAd != null) {
                    // read settingsBannerViewModel.ad.get()
                    adView = settingsBannerViewModelAd.get();
                }
        }
        // 0x1a means help-items observable, help view model or full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (helpViewModel != null) {
                    // read helpViewModel.items
                    helpViewModelItems = helpViewModel.getItems();
                }
                updateRegistration(1, helpViewModelItems);

                if (helpViewModelItems != null) {
                    // read helpViewModel.items.get()
                    helpViewModelHelpItems = helpViewModelItems.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // When either the view model or its items field is null, a null list is handed to
            // bindGridAdapter as is.
            ViewExtensionsKt.bindGridAdapter(this.recyclerView, helpViewModelHelpItems);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // No click listener is attached to the banner container.
            ViewExtensionsKt.setContainerView(this.bannerContainer, adView, (android.view.View.OnClickListener) null);
        }
    }
}
