/*
 * Binds the settings screen to two models: a SettingsBannerAdViewModel whose adView observable
 * fills a frame container, and a SettingsViewModel whose settingsItems observable feeds the
 * settings RecyclerView. Each model has its own setter bit and observable slot, so executeBindings
 * reruns only the half of the screen whose model or value changed. A full rebind also applies the
 * list divider, which nothing else triggers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.ui.binding.RecyclerViewItem;
import app.ui.binding.ViewExtensionsKt;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModel;
import com.peldatec.scanandtranslate.ui.settings.SettingsViewModel;

import java.util.List;

public class SettingsFragmentBinding extends SettingsFragmentBinding2  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bits: 0x1 adView value changed, 0x2 settingsItems value changed, 0x4 banner model set, 0x8
   * settings model set, 0x10 full rebind. The -1 start is replaced by 0x10 when the constructor
   * calls invalidateAll().
   */
  private long dirtyFlags = -1;
  public SettingsFragmentBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // Three views: the root in slot 0 and the two tagged children in slots 1 and 2, with no
    // id-only views.
    this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
  }
  private SettingsFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Two observable slots, 0 for the ad view and 1 for the settings items, matching the cases
      // in onFieldChange.
      super(component, root, 2
      , (android.widget.FrameLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.fragmentContainer.setTag(null);
    this.settingsList.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * Id 1 takes the banner model and id 3 the settings model; other ids return false without
   * changes.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setBannerAdViewModel((SettingsBannerAdViewModel) variable);
    }
    else if (3 == variableId) {
      setSettingsViewModel((SettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBannerAdViewModel(@Nullable SettingsBannerAdViewModel BannerAdViewModel) {
    this.BannerAdViewModel = BannerAdViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setSettingsViewModel(@Nullable SettingsViewModel SettingsViewModel) {
    this.SettingsViewModel = SettingsViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * The slot decides the cast, and unknown slots report no change. Each handler below counts only
   * fieldId 0 as a change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAdView((ObservableField<View>) object, fieldId);
      case 1 :
        return onChangeViewModelItems((ObservableField<List<RecyclerViewItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAdView(ObservableField<View> ViewModelAdView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(ObservableField<List<RecyclerViewItem>> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SettingsBannerAdViewModel BannerAdViewModel = this.BannerAdViewModel;
    SettingsViewModel SettingsViewModel = this.SettingsViewModel;
    View bannerAdViewModelAdViewGetValue = null;
    List<RecyclerViewItem> settingsItems = null;

    // Example: after only the adView value changes, the snapshot is 0x1, so 0x15 matches and 0x1a
    // does not, and only setContainerView runs.
    if ((dirtyFlags & 0x15L) != 0) {
        ObservableField<View> viewModelAdView = null;

        if (BannerAdViewModel != null) {
          // read BannerAdViewModel.adView
          viewModelAdView = BannerAdViewModel.getAdView();
        }
        // A null model unregisters slot 0, and the ad view then stays null.
        updateRegistration(0, viewModelAdView);

        if (viewModelAdView != null) {
          // read BannerAdViewModel.adView.value
          bannerAdViewModelAdViewGetValue = viewModelAdView.get();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        ObservableField<List<RecyclerViewItem>> viewModelSettingsItems = null;

        if (SettingsViewModel != null) {
          // read SettingsViewModel.settingsItems
          viewModelSettingsItems = SettingsViewModel.getSettingsItems();
        }
        updateRegistration(1, viewModelSettingsItems);

        if (viewModelSettingsItems != null) {
          // read SettingsViewModel.settingsItems.value
          settingsItems = viewModelSettingsItems.get();
        }
    }

    if ((dirtyFlags & 0x15L) != 0) {
            // Receives the current ad view, which is null when there is no model or no value, with
            // null as the third argument.
            ViewExtensionsKt.setContainerView(this.fragmentContainer, bannerAdViewModelAdViewGetValue, null);
    }
    if ((dirtyFlags & 0x10L) != 0) {
            // The divider drawable is applied only on a full rebind, so model or value changes do
            // not add it again.
            ViewExtensionsKt.addDividerColor(this.settingsList, R.drawable.settings_divider);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
            // The list passed here is null when the model or its observable is missing.
            ViewExtensionsKt.bindGridAdapter(this.settingsList, settingsItems);
    }
  }
}
