/*
 * Holds typed references to the views of the alert_translate_fullscreen layout and to the
 * TextCardViewModel they display, and offers static ways to inflate that layout or wrap an already
 * inflated view. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.alert_translate_fullscreen, so each entry
 * point yields an object of this type. setViewModel is abstract, so a concrete subclass decides
 * how a new model is stored and rebound; getViewModel returns the stored field, null until a model
 * is set.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel;
import com.peldatec.scanandtranslate.customview.AutoEditText;

/**
 * Abstract base: the view fields are final and set once in the constructor, while the model and
 * the rebinding logic belong to the subclass.
 */
@SuppressWarnings("unchecked")
public abstract class AlertTranslateFullscreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView iconCopyInput;

    @NonNull
    public final AppCompatImageView iconFullsizeInput;

    @NonNull
    public final AppCompatImageView iconVocalizeInput;

    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final CardView inputContainerCard;

    @NonNull
    public final ScrollView inputScrollView;

    @NonNull
    public final AutoEditText inputText;

    @NonNull
    public final TextView languageLabel;

    /**
     * Protected so the subclass can assign it in setViewModel and read it during rebinds and
     * callbacks.
     */
    @Bindable
    protected TextCardViewModel mViewModel;

    /**
     * Each view argument is stored as given, so a caller must pass them in this exact order; the
     * subclass passes 6 as the field count, one for each observable it registers.
     */
    protected AlertTranslateFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, AppCompatImageView iconCopyInput, AppCompatImageView iconFullsizeInput,
            AppCompatImageView iconVocalizeInput, ConstraintLayout inputContainer,
            CardView inputContainerCard, ScrollView inputScrollView, AutoEditText inputText,
            TextView languageLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconCopyInput = iconCopyInput;
        this.iconFullsizeInput = iconFullsizeInput;
        this.iconVocalizeInput = iconVocalizeInput;
        this.inputContainer = inputContainer;
        this.inputContainerCard = inputContainerCard;
        this.inputScrollView = inputScrollView;
        this.inputText = inputText;
        this.languageLabel = languageLabel;
    }

    public abstract void setViewModel(@Nullable TextCardViewModel viewModel);

    @Nullable
    public TextCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with a null root nothing is
     * attached.
     */
    @NonNull
    public static AlertTranslateFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertTranslateFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        return ViewDataBinding.<AlertTranslateFullscreenBinding>inflateInternal(inflater, R.layout.alert_translate_fullscreen, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, the same as passing a null root and false.
     */
    @NonNull
    public static AlertTranslateFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlertTranslateFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AlertTranslateFullscreenBinding>inflateInternal(inflater, R.layout.alert_translate_fullscreen, null, false, component);
    }

    /**
     * For a view already inflated from alert_translate_fullscreen; the cast in the overload below
     * assumes the layout matches.
     */
    public static AlertTranslateFullscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertTranslateFullscreenBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (AlertTranslateFullscreenBinding)bind(component, view, R.layout.alert_translate_fullscreen);
    }
}
