/*
 * Declares the view references and view-model slot for the item_translate_text_page layout, along
 * with static factories that inflate that layout or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with that layout id. The object
 * returned is a subclass that fills these fields through the constructor and implements
 * setViewModel.
 */
package com.peldatec.scanandtranslate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.text.TextCardViewModel;
import com.peldatec.scanandtranslate.customview.AutoEditText;

public abstract class ItemTranslateTextPageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatImageView iconCopyInput;
    @NonNull
    public final AppCompatImageView iconFullsizeInput;
    @NonNull
    public final AppCompatImageView iconVocalizeInput;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final CardView inputContainerCard;
    @NonNull
    public final ScrollView inputScrollView;
    @NonNull
    public final AutoEditText inputText;
    @Bindable
    protected TextCardViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable registration slots in ViewDataBinding; the views
     * arrive already found by the subclass.
     */
    protected ItemTranslateTextPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, AppCompatImageView iconCopyInput, AppCompatImageView iconFullsizeInput
        , AppCompatImageView iconVocalizeInput, LinearLayout inputContainer, CardView inputContainerCard
        , ScrollView inputScrollView, AutoEditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconCopyInput = iconCopyInput;
        this.iconFullsizeInput = iconFullsizeInput;
        this.iconVocalizeInput = iconVocalizeInput;
        this.inputContainer = inputContainer;
        this.inputContainerCard = inputContainerCard;
        this.inputScrollView = inputScrollView;
        this.inputText = inputText;
    }

    public abstract void setViewModel(@Nullable TextCardViewModel viewModel);

    @Nullable
    public TextCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil; with attachToRoot false, root only supplies
     * layout parameters and the view is not added to it.
     */
    @NonNull
    public static ItemTranslateTextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTranslateTextPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTranslateTextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemTranslateTextPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_translate_text_page, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemTranslateTextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemTranslateTextPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_translate_text_page, root, attachToRoot, component);
    }


    @NonNull
    public static ItemTranslateTextPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemTranslateTextPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemTranslateTextPageBinding)bind(component, view, R.layout.item_translate_text_page);
    }


}
