/*
 * Abstract binding for a tabbed screen. It exposes a TabLayout and a ViewPager2 as public final
 * fields, set once in the constructor, and leaves setViewModel for a TranslateViewModel to the
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class TranslateBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Not assigned here, so it stays null until a subclass stores a view model.
     */
    protected TranslateViewModel mViewModel;

    protected TranslateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable TranslateViewModel viewModel);
}
