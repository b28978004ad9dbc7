/*
 * Abstract binding for the settings screen layout. It exposes its fragment container and settings
 * RecyclerView and declares setters for a SettingsViewModel and a SettingsBannerAdViewModel, which
 * a subclass implements. The static inflate methods inflate fragment_settings through
 * ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModel;
import com.peldatec.scanandtranslate.ui.settings.SettingsViewModel;

public abstract class SettingsFragmentBinding2 extends ViewDataBinding {

  // views
  public final FrameLayout fragmentContainer;
  public final RecyclerView settingsList;
  // variables
  protected SettingsViewModel SettingsViewModel;
  protected SettingsBannerAdViewModel BannerAdViewModel;

  protected SettingsFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fragmentContainer, RecyclerView settingsList
  ) {
    super(_bindingComponent, _root, _localFieldCount);
          this.fragmentContainer = fragmentContainer;
          this.settingsList = settingsList;
  }
  public abstract void setSettingsViewModel(SettingsViewModel SettingsViewModel);
  public abstract void setBannerAdViewModel(SettingsBannerAdViewModel BannerAdViewModel);

  public static SettingsFragmentBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SettingsFragmentBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on fragment_settings yielding a binding of this type; component is forwarded
    // unchanged.
    return (SettingsFragmentBinding2)ViewDataBinding.inflateInternal(inflater, com.peldatec.scanandtranslate.R.layout.fragment_settings, root, attachToRoot, component);
  }
}
