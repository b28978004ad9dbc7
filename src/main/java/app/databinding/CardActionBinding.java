/*
 * Binds a CardViewModel to a card layout made of an image, two language-code texts and three click
 * areas that forward to the model. The model's enabled flag, its second-list field, its card-list
 * field and each setViewModel call set their own bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the model values the bits
 * cover, and updates only the views that depend on them. Click listeners are attached once on a
 * full invalidation and look up the current model at click time, so replacing the model needs no
 * listener change.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import card.CardViewModel;
import app.language.LanguageModel;
import app.ui.binding.ViewExtensionsKt;

/**
 * Implements the OnClickListener.Listener callback, so each of the three listeners made in the
 * constructor carries a source id and all of them come back through _internalCallbackOnClick.
 */
public class CardActionBinding extends CardBaseBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to binding slot 6, so mapBindings finds that view by its id instead of by a
     * binding tag; sIncludes is null because no other bound layouts are included.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.peldatec.scanandtranslate.R.id.centerButtonContainer, 6);
    }
    // Bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;

    public CardActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, are mapped from the inflated view tree, and the private constructor
        // below casts each slot to its view type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for the enabled flag, 1 for the second-list field and 2
        // for the card-list field, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imageView.setTag(null);
        this.buttonContainer.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.centerButtonContainer.setTag(null);
        this.subtitleText.setTag(null);
        // After the tags are cleared, root is linked to this binding, the listeners are created
        // with source ids 1, 2 and 3, and invalidateAll schedules the first full binding.
        setRootTag(root);
        firstClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        secondClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        thirdClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: bit 0x10 on its own stands for everything, because
            // every mask in executeBindings contains 0x10. It also replaces the initial -1 set on
            // the field.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(ObservableBoolean ViewModelState, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Any other field id returns false, and
        // only a true result lets the base class request a rebind.
        if (fieldId == com.peldatec.scanandtranslate.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondList(ObservableField<LanguageModel> SecondList, int fieldId) {
        if (fieldId == com.peldatec.scanandtranslate.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardList(ObservableField<LanguageModel> CardList, int fieldId) {
        if (fieldId == com.peldatec.scanandtranslate.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local slot number registered through updateRegistration in
        // executeBindings; an unknown slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondList((ObservableField<LanguageModel>) object, fieldId);
            case 2 :
                return onChangeCardList((ObservableField<LanguageModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only one this layout accepts, and a false result tells the caller
        // the variable was not applied; a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setViewModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every view mask, so a new model refreshes the image, both texts
            // and all observer registrations in one pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the same lock the observers use, so a change
            // that arrives while the views are being updated sets new bits and triggers another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardViewModel viewModel = this.viewModel;
        boolean viewModelEnabled;
        java.lang.String viewModelSecondListIso639Code;
        java.lang.String viewModelCardListIso639Code;
        int imageResource;
        // 0x1f covers every input bit. When none is set, the defaults in the else branch only
        // satisfy definite assignment, because no view update below will run.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelEnabledObservable;
                CardViewModel.CardType viewModelCardType;
                if (viewModel != null) {
                    viewModelEnabledObservable = viewModel.getEnabledObservable();
                    viewModelCardType = viewModel.getCardType();
                } else {
                    viewModelEnabledObservable = null;
                    viewModelCardType = null;
                }
                // Re-registers slot 0 with the current observable, so a replaced model moves the
                // listener to the new one; a null observable leaves the slot unregistered.
                updateRegistration(0, viewModelEnabledObservable);
                viewModelEnabled = viewModelEnabledObservable != null ? viewModelEnabledObservable.get() : false;
                // A null model, or any card type other than OCR, picks ic_translate. For example,
                // an enabled OCR card passes true and ic_ocr to setImageResourceAnimated, with
                // ic_ocr_loading as the extra drawable.
                boolean viewModelCardTypeOcr = viewModelCardType == CardViewModel.CardType.OCR;
                dirtyFlags |= viewModelCardTypeOcr ? 0x40L : 0x20L;
                imageResource = viewModelCardTypeOcr ? com.peldatec.scanandtranslate.R.drawable.ic_ocr : com.peldatec.scanandtranslate.R.drawable.ic_translate;
            } else {
                viewModelEnabled = false;
                imageResource = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<LanguageModel> viewModelSecondList;
                if (viewModel != null) {
                    viewModelSecondList = viewModel.getSecondList();
                } else {
                    viewModelSecondList = null;
                }
                updateRegistration(1, viewModelSecondList);
                LanguageModel secondLanguage;
                if (viewModelSecondList != null) {
                    secondLanguage = viewModelSecondList.get();
                } else {
                    secondLanguage = null;
                }
                // A missing language leaves the code null; auto-detect shows "AUTO", as the languages bar does.
                if (secondLanguage != null) {
                    viewModelSecondListIso639Code = secondLanguage.isPlaceholder() ? secondLanguage.getIso6392Code() : secondLanguage.getIso6391Code();
                } else {
                    viewModelSecondListIso639Code = null;
                }
            } else {
                viewModelSecondListIso639Code = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<LanguageModel> viewModelCardList;
                if (viewModel != null) {
                    viewModelCardList = viewModel.getCardList();
                } else {
                    viewModelCardList = null;
                }
                updateRegistration(2, viewModelCardList);
                LanguageModel cardLanguage;
                if (viewModelCardList != null) {
                    cardLanguage = viewModelCardList.get();
                } else {
                    cardLanguage = null;
                }
                // Same rule as for the second list: a placeholder language gives its ISO 639-2
                // code and any other language gives its ISO 639-1 code.
                if (cardLanguage != null) {
                    viewModelCardListIso639Code = cardLanguage.isPlaceholder() ? cardLanguage.getIso6392Code() : cardLanguage.getIso6391Code();
                } else {
                    viewModelCardListIso639Code = null;
                }
            } else {
                viewModelCardListIso639Code = null;
            }
        } else {
            imageResource = 0;
            viewModelSecondListIso639Code = null;
            viewModelEnabled = false;
            viewModelCardListIso639Code = null;
        }
        // The listeners do not depend on the model, so they are attached only on a full
        // invalidation; each click reads this.viewModel at the moment it happens.
        if ((dirtyFlags & 0x10L) != 0) {
            // The image uses source id 2 (onSecondaryClick), the button container uses id 1
            // (onPrimaryClick) and the center container uses id 3 (onTertiaryClick).
            this.imageView.setOnClickListener(this.secondClickListener);
            this.buttonContainer.setOnClickListener(this.firstClickListener);
            this.centerButtonContainer.setOnClickListener(this.thirdClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewExtensionsKt.setImageResourceAnimated(this.imageView, viewModelEnabled, imageResource, com.peldatec.scanandtranslate.R.drawable.ic_ocr_loading);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The title shows the card-list language code and the subtitle shows the second-list
            // code; each text is set only when its own field, the model or everything has changed.
            TextViewBindingAdapter.setText(this.titleText, viewModelCardListIso639Code);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSecondListIso639Code);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                CardViewModel viewModel = this.viewModel;
                // The model is read once into a local, so the null check and the call use the same
                // reference; with no model set, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onPrimaryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                CardViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSecondaryClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CardViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onTertiaryClick();
                }
                break;
            }
        }
    }
}
