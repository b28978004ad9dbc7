/*
 * Abstract binding for the fragment_help layout: it exposes the banner container and holds two
 * view models, one for the banner ad and one for the help content, each set through its own
 * abstract setter.
 */
package app.databinding;

import android.view.View;

import com.peldatec.scanandtranslate.ui.settings.SettingsBannerAdViewModel;
import com.peldatec.scanandtranslate.ui.settings.help.HelpViewModel;

public abstract class HelpFragmentBinding extends androidx.databinding.ViewDataBinding  {

    protected SettingsBannerAdViewModel settingsBannerViewModel;
    protected HelpViewModel helpViewModel;

    public final android.widget.FrameLayout bannerContainer;
    protected HelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
    }

    public static HelpFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default binding component from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HelpFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates fragment_help and returns the binding registered for that
        // layout; the cast holds only if that binding is a subclass of this class.
        return (HelpFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.peldatec.scanandtranslate.R.layout.fragment_help, root, attachToRoot, bindingComponent);
    }

    public abstract void setSettingsBannerViewModel(SettingsBannerAdViewModel SettingsBannerViewModel);
    public abstract void setHelpViewModel(HelpViewModel HelpViewModel);
}
