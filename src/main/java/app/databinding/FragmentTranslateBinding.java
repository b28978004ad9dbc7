/*
 * Base binding for the translate screen: it keeps the content and banner frames, three child
 * objects for the toolbar, banner card and controls, and two bindable view models, one for
 * translation and one for the banner ad. The static inflate methods build it from the
 * fragment_translate layout, and each view model then arrives through its own abstract setter, so
 * either can be replaced without touching the other.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTranslateBinding extends ViewDataBinding {
    @NonNull
    public final TranslateBinding toolbar;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.FrameLayout bannerFrame;
    @NonNull
    public final CardBaseBinding bannerBinding;
    @NonNull
    public final TranslateFragmentBinding2 controls;
    @Bindable
    protected com.peldatec.scanandtranslate.ui.translate.TranslateViewModel translateViewModel;
    @Bindable
    protected com.peldatec.scanandtranslate.ui.BannerAdViewModel bannerViewModel;

    /**
     * Only the component, root and local field count go to the base class; the frames and child
     * objects are stored as passed, so the caller decides which object fills each slot.
     */
    protected FragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TranslateBinding toolbar, android.widget.FrameLayout contentFrame, android.widget.FrameLayout bannerFrame, CardBaseBinding bannerBinding, TranslateFragmentBinding2 controls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
        this.bannerFrame = bannerFrame;
        this.bannerBinding = bannerBinding;
        this.controls = controls;
    }

    public abstract void setBannerViewModel(@Nullable com.peldatec.scanandtranslate.ui.BannerAdViewModel bannerViewModel);

    public abstract void setTranslateViewModel(@Nullable com.peldatec.scanandtranslate.ui.translate.TranslateViewModel translateViewModel);

    /**
     * Picks DataBindingUtil's default component and delegates, so both overloads inflate the same
     * fragment_translate layout.
     */
    @NonNull
    public static FragmentTranslateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the binding class of fragment_translate extending
     * FragmentTranslateBinding.
     */
    @NonNull
    @Deprecated
    public static FragmentTranslateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentTranslateBinding)inflateInternal(inflater, com.peldatec.scanandtranslate.R.layout.fragment_translate, root, attachToRoot, bindingComponent);
    }
}
