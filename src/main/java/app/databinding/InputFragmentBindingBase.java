/*
 * Holds the input page's views as public final fields, each assigned once by the constructor in
 * the order the subclass passes them. It also holds the view model field that a concrete subclass
 * fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.customview.AutoEditText;

import app.translate.TranslateViewModel2;

/**
 * Base of InputFragmentBinding (item_translate_text_page, one page of the horizontal translate
 * state): the views in the order the subclass passes them, and its view model.
 */
public abstract class InputFragmentBindingBase extends ViewDataBinding {
  public final FrameLayout inputFrame;

  public final AppCompatImageView copyButton;

  public final AppCompatImageView clearButton;

  public final AppCompatImageView speakButton;

  public final LinearLayout inputContainer;

  public final CardView inputContainerCard;

  public final ScrollView inputScrollView;

  public final AutoEditText inputText;

  /**
   * Starts null; only this class and its subclasses can assign it, through their setViewModel.
   */
  protected TranslateViewModel2 viewModel;

  protected InputFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout inputFrame, AppCompatImageView copyButton, AppCompatImageView clearButton,
      AppCompatImageView speakButton, LinearLayout inputContainer, CardView inputContainerCard,
      ScrollView inputScrollView, AutoEditText inputText) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its slots for observed fields
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputFrame = inputFrame;
    this.copyButton = copyButton;
    this.clearButton = clearButton;
    this.speakButton = speakButton;
    this.inputContainer = inputContainer;
    this.inputContainerCard = inputContainerCard;
    this.inputScrollView = inputScrollView;
    this.inputText = inputText;
  }

  /**
   * Each concrete binding supplies its own way of storing the view model and requesting a rebind.
   */
  public abstract void setViewModel(TranslateViewModel2 viewModel);
}
