/*
 * Abstract binding for a languages screen that holds the banner container, an included content
 * binding, the languages list and the back button. It takes two view models, one for languages and
 * one for the banner ad, through abstract setters that a subclass implements. The static inflate
 * methods build an instance from the fragment_languages layout through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel;

public abstract class LanguagesFragmentBinding extends ViewDataBinding {
    protected LanguagesFragmentBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout bannerContainer,
            ContentBaseBinding contentBinding,
            RecyclerView languagesList,
            ImageView backButton
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );
        this.bannerContainer = bannerContainer;
        this.contentBinding = contentBinding;
        this.languagesList = languagesList;
        this.backButton = backButton;
    }

    public abstract void setLanguagesViewModel(
            @Nullable LanguagesViewModel ViewModel
    );

    public abstract void setBannerViewModel(
            @Nullable BannerAdViewModel ViewModel
    );

    @NonNull
    public final FrameLayout bannerContainer;

    /**
     * This is the binding of an included layout rather than a plain view, so its own views and
     * variables are reached through it.
     */
    @NonNull
    public final ContentBaseBinding contentBinding;

    @NonNull
    public final RecyclerView languagesList;

    @NonNull
    public final ImageView backButton;

    @Nullable
    protected LanguagesViewModel languagesViewModel;

    @Nullable
    protected BannerAdViewModel bannerViewModel;

    /**
     * Uses the default DataBindingComponent set in DataBindingUtil, which may be null when none is
     * registered.
     */
    @NonNull
    public static LanguagesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(
                inflater,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent()
        );
    }

    /**
     * The component argument is passed through as the binding component. The result is cast to
     * this type, which fixes the layout to fragment_languages.
     */
    @NonNull
    @Deprecated
    public static LanguagesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LanguagesFragmentBinding) inflateInternal(
                inflater,
                com.peldatec.scanandtranslate.R.layout.fragment_languages,
                root,
                attachToRoot,
                component
        );
    }
}
