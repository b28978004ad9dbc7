/*
 * Ties one language row to a LanguageListItemViewModel and keeps the row in step with three
 * observable values: offline status, search key and selection. Each change sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * reads only the inputs covered by those bits, and writes only the views that depend on them.
 * Clicks on the card and on the download frame come back through _internalCallbackOnClick, which
 * forwards them to the current view model, if any.
 */
package com.peldatec.scanandtranslate.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldatec.languageslist.database.LanguageInfoApp;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.activities.translate.ui.languages.item.LanguageListItemViewModel;
import com.peldatec.scanandtranslate.generated.callback.OnClickListener;
import com.peldatec.scanandtranslate.utils.BindingAdapters;

public class ItemLanguageBindingImpl extends ItemLanguageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression. mapBindings places them in slots 8 to
        // 10, and these slot numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.language_icon_layout, 8);
        sViewsWithIds.put(R.id.download_progress_background, 9);
        sViewsWithIds.put(R.id.download_progress, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of view slots, indices 0 to 10, that mapBindings fills from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed fields. Slot 0 is offline status, slot 1 is the search key
        // and slot 2 is selection, matching the cases in onFieldChange and the updateRegistration
        // calls.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        // These tags were only needed for mapBindings to locate the bound views. Clearing them
        // leaves each view's tag free.
        this.fl.setTag(null);
        this.languageDownload.setTag(null);
        this.languageIcon.setTag(null);
        this.languageTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressLayout.setTag(null);
        this.selectArrow.setTag(null);
        // Puts this binding on the root so that ViewDataBinding.getBinding(root) can find it
        // later.
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Starts a first full bind, so every view block in executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask that executeBindings tests (0x19, 0x18, 0x1a,
                // 0x1c), so all views are rewritten. It is also the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so this returns true from construction until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts. Any other id returns false and leaves
        // the binding unchanged.
        if (1 == variableId) {
            setViewModel((com.peldatec.scanandtranslate.activities.translate.ui.languages.item.LanguageListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.peldatec.scanandtranslate.activities.translate.ui.languages.item.LanguageListItemViewModel ViewModel) {
        // Bit 0x8 belongs to every view mask, so a new model causes all three observables to be
        // re-registered and every view to be refreshed. The click listeners are not reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells this binding's own observers that its viewModel property, id 1, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration. A true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfflineLanguageStatus((androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp.OfflineStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchKey((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfflineLanguageStatus(androidx.databinding.ObservableField<com.peldatec.languageslist.database.LanguageInfoApp.OfflineStatus> ViewModelOfflineLanguageStatus, int fieldId) {
        // fieldId 0 means the whole field changed, which is how ObservableField and
        // ObservableBoolean report a set. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchKey(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // If no view model is set when the click arrives, the click is dropped. Listeners read
        // mViewModel at click time, so they follow model replacements without being reattached.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.peldatec.scanandtranslate.activities.translate.ui.languages.item.LanguageListItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onItemClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.peldatec.scanandtranslate.activities.translate.ui.languages.item.LanguageListItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.downloadOffline();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means that a change arriving during this pass sets a
        // fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelSearchKey = null;
        String viewModelSearchKeyGet = null;
        LanguageInfoApp.OfflineStatus viewModelOfflineLanguageStatusGet = null;
        boolean viewModelIsValidOffline = false;
        LanguageListItemViewModel viewModel = mViewModel;
        boolean viewModelOfflineLanguageStatusGetAVAILABLE = false;
        boolean viewModelOfflineLanguageStatusGetDOWNLOADING = false;
        LanguageInfoApp viewModelLanguageData = null;
        ObservableField<LanguageInfoApp.OfflineStatus> viewModelOfflineLanguageStatus = null;
        String viewModelLanguageDataName = null;
        int viewModelLanguageDataIcon = 0;
        ObservableBoolean viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        int languageDownloadImageResource = 0;
        int languageDownloadVisibility = 0;
        int progressLayoutVisibility = 0;
        int flVisibility = 0;
        int selectArrowVisibility = 0;

        // 0x1f covers all five input bits. If none is set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is offline status (0x1), viewModel (0x8) and full (0x10). For DOWNLOADING,
            // progressLayout becomes VISIBLE and the download icon INVISIBLE. For AVAILABLE,
            // progress is GONE and the icon shows ic_downloaded_language. A null model or a null
            // status fails both tests and shows the download icon with the progress hidden.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.offlineLanguageStatus
                        viewModelOfflineLanguageStatus = viewModel.getOfflineLanguageStatus();
                    }
                    // Points slot 0 at the current status field, so later sets on it reach
                    // onChangeViewModelOfflineLanguageStatus.
                    updateRegistration(0, viewModelOfflineLanguageStatus);

                    if (viewModelOfflineLanguageStatus != null) {
                        // read viewModel.offlineLanguageStatus.get()
                        viewModelOfflineLanguageStatusGet = viewModelOfflineLanguageStatus.get();
                    }

                    // read viewModel.offlineLanguageStatus.get() == OfflineStatus.AVAILABLE
                    viewModelOfflineLanguageStatusGetAVAILABLE = (viewModelOfflineLanguageStatusGet) == (LanguageInfoApp.OfflineStatus.AVAILABLE);
                    // read viewModel.offlineLanguageStatus.get() == OfflineStatus.DOWNLOADING
                    viewModelOfflineLanguageStatusGetDOWNLOADING = (viewModelOfflineLanguageStatusGet) == (LanguageInfoApp.OfflineStatus.DOWNLOADING);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelOfflineLanguageStatusGetAVAILABLE) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelOfflineLanguageStatusGetDOWNLOADING) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read viewModel.offlineLanguageStatus.get() == OfflineStatus.AVAILABLE ? @drawable/ic_downloaded_language : @drawable/ic_download_language
                languageDownloadImageResource = ((viewModelOfflineLanguageStatusGetAVAILABLE) ? (R.drawable.ic_downloaded_language) : (R.drawable.ic_download_language));
                    // read viewModel.offlineLanguageStatus.get() == OfflineStatus.DOWNLOADING ? View.VISIBLE : View.GONE
                progressLayoutVisibility = ((viewModelOfflineLanguageStatusGetDOWNLOADING) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.offlineLanguageStatus.get() == OfflineStatus.DOWNLOADING ? View.INVISIBLE : View.VISIBLE
                languageDownloadVisibility = ((viewModelOfflineLanguageStatusGetDOWNLOADING) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // 0x18 is viewModel and full. isValidOffline and the language data are plain reads,
            // not observables, so only a new model or a full invalidation re-reads them. INVISIBLE
            // keeps the frame's space in the layout, whereas GONE does not.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isValidOffline()
                        viewModelIsValidOffline = viewModel.isValidOffline();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsValidOffline) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.isValidOffline() ? View.VISIBLE : View.INVISIBLE
                flVisibility = ((viewModelIsValidOffline) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0x1a is search key (0x2), viewModel and full. The language name is read here too,
            // because the highlighted title needs both the name and the key.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageData
                        viewModelLanguageData = viewModel.getLanguageData();
                        // read viewModel.searchKey
                        viewModelSearchKey = viewModel.getSearchKey();
                    }
                    // Points slot 1 at the current search key field.
                    updateRegistration(1, viewModelSearchKey);

                    // The icon is read only under 0x18. A search-key-only change leaves it at 0,
                    // but the icon is written only under 0x18 as well.
                    if (((dirtyFlags & 0x18L) != 0) && viewModelLanguageData != null) {
                        // read viewModel.languageData.icon
                        viewModelLanguageDataIcon = viewModelLanguageData.getIcon();
                    }
                    if (viewModelLanguageData != null) {
                        // read viewModel.languageData.name
                        viewModelLanguageDataName = viewModelLanguageData.getName();
                    }
                    if (viewModelSearchKey != null) {
                        // read viewModel.searchKey.get()
                        viewModelSearchKeyGet = viewModelSearchKey.get();
                    }
            }
            // 0x1c is isSelected (0x4), viewModel and full. With no model, the arrow is GONE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    // Points slot 2 at the current selection flag.
                    updateRegistration(2, viewModelIsSelected);

                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.get()
                        viewModelIsSelectedGet = viewModelIsSelected.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsSelectedGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.isSelected.get() ? View.VISIBLE : View.GONE
                selectArrowVisibility = ((viewModelIsSelectedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Every pass that enters this block also enters the 0x1a block below, so the plain title
        // set here is rewritten by the highlight setter later in the same pass. With a null model,
        // icon resource 0 and a null name are passed in.
        if ((dirtyFlags & 0x18L) != 0) {

            this.fl.setVisibility(flVisibility);
            this.languageIcon.setImageResource(viewModelLanguageDataIcon);
            TextViewBindingAdapter.setText(this.languageTitle, viewModelLanguageDataName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on invalidateAll. The frame click triggers downloadOffline and the card
            // click triggers onItemClick.
            this.fl.setOnClickListener(mCallback22);
            this.mboundView1.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Hides the download icon with INVISIBLE while a download is in progress, so the
            // progress layout can take its visible place.
            this.languageDownload.setVisibility(languageDownloadVisibility);
            this.languageDownload.setImageResource(languageDownloadImageResource);
            this.progressLayout.setVisibility(progressLayoutVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the language name and the current search key, and either may be null.
            BindingAdapters.setTextWithHighlightKey(this.languageTitle, viewModelLanguageDataName, viewModelSearchKeyGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The arrow shows only while isSelected holds true.
            this.selectArrow.setVisibility(selectArrowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.offlineLanguageStatus
        flag 1 (0x2L): viewModel.searchKey
        flag 2 (0x4L): viewModel.isSelected
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
