/*
 * Holds typed references to the views of the bottom_bar layout and to the BottomBarViewModel they
 * display, and offers static ways to inflate that layout or wrap an existing view. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or bind with R.layout.bottom_bar and return the
 * result as this type. setViewModel is abstract, so storing the model and rebinding are left to a
 * subclass; getViewModel returns the field, which is null until a model is set.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.bottombar.BottomBarViewModel;

import peldatec.com.roundbackground.RoundBackgroundLayout;

/**
 * Abstract base: the view fields are final and assigned once, while the binding logic for the
 * model lives in the subclass.
 */
@SuppressWarnings("unchecked")
public abstract class BottomBarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView cameraFragmentTakePhoto;

    @NonNull
    public final CardView centerButtonContainer;

    @NonNull
    public final RoundBackgroundLayout firstLanguageContainer;

    @NonNull
    public final TextView firstLanguageText;

    @NonNull
    public final RoundBackgroundLayout secondLanguageContainer;

    @NonNull
    public final TextView secondLanguageText;

    /**
     * Protected so a subclass's setViewModel can assign it and its rebinds can read it.
     */
    @Bindable
    protected BottomBarViewModel mViewModel;

    /**
     * Stores each view argument as given, so callers must keep this parameter order;
     * _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected BottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView cameraFragmentTakePhoto, CardView centerButtonContainer,
            RoundBackgroundLayout firstLanguageContainer, TextView firstLanguageText,
            RoundBackgroundLayout secondLanguageContainer, TextView secondLanguageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraFragmentTakePhoto = cameraFragmentTakePhoto;
        this.centerButtonContainer = centerButtonContainer;
        this.firstLanguageContainer = firstLanguageContainer;
        this.firstLanguageText = firstLanguageText;
        this.secondLanguageContainer = secondLanguageContainer;
        this.secondLanguageText = secondLanguageText;
    }

    public abstract void setViewModel(@Nullable BottomBarViewModel viewModel);

    @Nullable
    public BottomBarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with a null root nothing is
     * attached.
     */
    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomBarBinding>inflateInternal(inflater, R.layout.bottom_bar, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, the same as passing a null root and false.
     */
    @NonNull
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomBarBinding>inflateInternal(inflater, R.layout.bottom_bar, null, false, component);
    }

    /**
     * For a view already inflated from bottom_bar; the cast in the overload below assumes the
     * layout matches.
     */
    public static BottomBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (BottomBarBinding)bind(component, view, R.layout.bottom_bar);
    }
}
