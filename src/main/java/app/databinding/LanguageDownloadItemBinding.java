/*
 * Binds one row of a language list to a LanguageItemViewModel. The row shows the language icon and
 * name with search matches highlighted, a status icon or a progress container, a bottom download
 * area and a selection mark. Three of the model's observables are tracked (download state, search
 * key and selected flag), and each change sets one bit in mDirtyFlags, while setItemModel and
 * invalidateAll set the model and full-rebind bits. executeBindings takes and clears those bits
 * under the lock and refreshes only the view groups whose masks they hit. Clicks on the card and
 * the bottom layout reach the model through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.peldatec.scanandtranslate.R;
import app.ui.binding.ViewExtensionsKt;
import app.languages.LanguageItemViewModel;
import app.language.LanguageModel;

/**
 * Implements the click Listener so that the two OnClickListener instances built in the constructor
 * call back into _internalCallbackOnClick with their source ids.
 */
public class LanguageDownloadItemBinding extends ProgressBannerBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Built once with source id 1; executeBindings attaches it to the card only on a full rebind.
     */
    private final android.view.View.OnClickListener cardClickListener;
    /**
     * Built once with source id 2 and attached to the bottom layout on a full rebind.
     */
    private final android.view.View.OnClickListener downloadClickListener;
    // 0x1: download state, 0x2: search key, 0x4: selected flag, 0x8: item model, 0x10: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with no binding expression are found by id and placed at slots 8 to 10 of the
        // bindings array; the other slots hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_icon_layout, 8);
        sViewsWithIds.put(R.id.download_progress_background, 9);
        sViewsWithIds.put(R.id.download_progress, 10);
    }

    public LanguageDownloadItemBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated hierarchy into an 11-slot array, one slot per referenced view, before
        // the private constructor casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LanguageDownloadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, matching the three observable registrations (ids 0 to
        // 2) made in executeBindings.
        super(bindingComponent, root, 3,
                (android.widget.ProgressBar) bindings[10], (android.view.View) bindings[9]
                , (android.widget.FrameLayout) bindings[5], (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (android.widget.TextView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.ImageView) bindings[2]
        );
        // The tags were only needed to locate the views while mapping, so they are cleared here.
        this.bottomLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.leftIcon.setTag(null);
        messageText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.progressContainer.setTag(null);
        this.rightIcon.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        this.cardClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
        this.downloadClickListener = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-bits value with only the full-rebind bit and schedules the
        // first bind. Bit 0x10 lies inside every group mask (0x18, 0x19, 0x1a, 0x1c), so every
        // view is still written on that pass.
        invalidateAll();
    }

    /**
     * Used for the selected flag (field id 2). Only property id 0, the whole-value change that
     * ObservableBoolean reports on set, marks bit 0x4. Returning true tells the framework that a
     * rebind is needed.
     */
    private boolean onChangeVisibleFlag(ObservableBoolean p1, int p2) {
        if (p2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same rule for the download state (field id 0), which marks bit 0x1.
     */
    private boolean onChangeDownloadState(ObservableField<LanguageModel.OfflineStatus> p1, int p2) {
        if (p2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles the search key observable (field id 1) and marks bit 0x2 on a whole-value change.
     */
    private boolean onChangeLanguageName(ObservableField<String> p1, int p2) {
        if (p2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * True while any bit is still set, that is, until executeBindings has consumed the latest
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-rebind bit alone already selects every group in
            // executeBindings, so other pending bits would add nothing.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object p2, int p3) {
        // Dispatches on the id passed to updateRegistration in executeBindings; an unknown id
        // reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeDownloadState((ObservableField<LanguageModel.OfflineStatus>) p2, p3);
            }
            case 1: {
                return this.onChangeLanguageName((ObservableField<String>) p2, p3);
            }
            case 2: {
                return this.onChangeVisibleFlag((ObservableBoolean) p2, p3);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean m = true;
        // Id 3 is the item model variable; any other id is declined by returning false.
        if (3 == variableId) {
            this.setItemModel((LanguageItemViewModel) variable);
        } else {
            m = false;
        }

        return m;
    }

    public void setItemModel(LanguageItemViewModel ItemModel) {
        // Stores the model in the inherited mViewModel, which both executeBindings and the click
        // callback read.
        this.mViewModel = ItemModel;

        synchronized (this) {
            // Bit 0x8 lies in every group mask, because every value the row shows comes from the
            // model.
            this.mDirtyFlags |= 8L;
        }

        // Notifies listeners of variable id 3 and then schedules a rebind; views are written
        // later, in executeBindings, not here.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LanguageItemViewModel localItemModel;
        boolean itemModelJavaLangObjectNull = false;

        // Source id 1, from the card listener, calls requestDownload, and source id 2, from the
        // bottom layout listener, calls onItemClick. A click that arrives before any model is set
        // does nothing.
        switch (sourceId) {
            case 1: {
                localItemModel = this.mViewModel;
                itemModelJavaLangObjectNull = (localItemModel != null);

                if (itemModelJavaLangObjectNull) {
                    localItemModel.requestDownload();
                }
                break;
            }

            case 2: {
                localItemModel = this.mViewModel;
                itemModelJavaLangObjectNull = (localItemModel != null);

                if (itemModelJavaLangObjectNull) {
                    localItemModel.onItemClick();
                }
                break;
            }

            default: {
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LanguageItemViewModel itemModel = this.mViewModel;
        ObservableBoolean selected = null;
        int downloadMarkRes;
        int downloadMarkVisibility;
        int languageIconRes;
        String translationName;
        int progressVisibility;
        String searchKeyValue;
        int downloadButtonVisibility;
        int flagsMarkVisibility;
        // Mask 31 covers all five bits. When none is set, no value is computed and every view
        // block below is skipped as well.
        if ((31L & dirtyFlags) != 0L) {
            // The download area defaults to INVISIBLE (4) and becomes VISIBLE (0) only when the
            // model reports offline availability.
            downloadButtonVisibility = 4;
            // Mask 0x19 is download state, model or full rebind. A model change must re-read the
            // state because the observable itself may be a different one.
            if ((25L & dirtyFlags) != 0L) {
                ObservableField<LanguageModel.OfflineStatus> downloadState = null;
                if (itemModel != null) {
                    downloadState = itemModel.getDownloadState();
                }

                // Re-registering id 0 moves the listener to the current model's state observable
                // and drops the previous one; a null observable just removes the registration.
                this.updateRegistration(0, downloadState);
                LanguageModel.OfflineStatus downloadStateValue = null;
                if (downloadState != null) {
                    downloadStateValue = downloadState.get();
                }

                // Example: DOWNLOADING gives the download icon, a VISIBLE (0) progress container
                // and an INVISIBLE (4) status icon. AVAILABLE gives the downloaded icon, a GONE
                // (8) progress container and a VISIBLE (0) status icon. A null state counts as
                // neither.
                boolean downloaded = downloadStateValue == LanguageModel.OfflineStatus.AVAILABLE;
                boolean downloading = downloadStateValue == LanguageModel.OfflineStatus.DOWNLOADING;

                if ((dirtyFlags & 0x19L) != 0) {
                    if (downloaded) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                if ((dirtyFlags & 0x19L) != 0) {
                    if (downloading) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                    }
                }

                if (downloaded) {
                    downloadMarkRes = R.drawable.ic_downloaded_language;
                } else {
                    downloadMarkRes = R.drawable.ic_download_language;
                }

                if (downloading) {
                    progressVisibility = 0;
                } else {
                    progressVisibility = 8;
                }

                if (downloading) {
                    downloadMarkVisibility = 4;
                } else {
                    downloadMarkVisibility = 0;
                }
            } else {
                // These defaults are never written to views, because the status block below uses
                // the same 0x19 mask.
                downloadMarkVisibility = 0;
                downloadMarkRes = 0;
                progressVisibility = 0;
            }

            // isOfflineAvailable is a plain call, not an observable, so it is re-read only when
            // the model is set or on a full rebind.
            if ((dirtyFlags & 0x18L) != 0L) {
                boolean checkVisibleFlag = false;
                if (itemModel != null) {
                    checkVisibleFlag = itemModel.isOfflineAvailable();
                }

                if ((dirtyFlags & 0x18L) != 0L) {
                    if (checkVisibleFlag) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if (checkVisibleFlag) {
                    downloadButtonVisibility = 0;
                }
            } else {
                downloadButtonVisibility = 0;
            }

            // Mask 0x1a is search key, model or full rebind. The language data and the key are
            // read together because highlighting needs both.
            if ((dirtyFlags & 0x1aL) != 0L) {
                LanguageModel language = null;
                ObservableField<String> searchKey = null;
                if (itemModel != null) {
                    language = itemModel.getLanguageData();
                    searchKey = itemModel.getSearchKey();
                }

                // Field id 1 tracks the search key, so a new key marks bit 0x2 and reaches this
                // block without touching the other groups.
                this.updateRegistration(1, searchKey);
                // The icon resource is read only when a model bit is present. On a search-key-only
                // pass it stays 0, which is never applied because the icon is written only under
                // 0x18.
                languageIconRes = (dirtyFlags & 0x18L) != 0L && language != null ? language.getIconRes() : 0;

                if (language != null) {
                    translationName = language.getName();
                } else {
                    translationName = null;
                }

                if (searchKey != null) {
                    searchKeyValue = searchKey.get();
                } else {
                    searchKeyValue = null;
                }
            } else {
                searchKeyValue = null;
                translationName = null;
                languageIconRes = 0;
            }

            // Mask 0x1c is selected flag, model or full rebind.
            if ((dirtyFlags & 0x1cL) != 0L) {
                if (itemModel != null) {
                    selected = itemModel.getSelected();
                }

                this.updateRegistration(2, selected);
                boolean isSelected = false;
                if (selected != null) {
                    isSelected = selected.get();
                }

                if ((dirtyFlags & 0x1cL) != 0L) {
                    if (isSelected) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // The selection mark is VISIBLE (0) when the row is selected and GONE (8)
                // otherwise, so an unselected row takes no space for it.
                if (isSelected) {
                    flagsMarkVisibility = 0;
                } else {
                    flagsMarkVisibility = 8;
                }
            } else {
                flagsMarkVisibility = 0;
            }
        } else {
            translationName = null;
            searchKeyValue = null;
            progressVisibility = 0;
            downloadMarkVisibility = 0;
            downloadMarkRes = 0;
            downloadButtonVisibility = 0;
            languageIconRes = 0;
            flagsMarkVisibility = 0;
        }

        // Listeners are attached only on a full rebind. They read the model at click time, so a
        // later setItemModel needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.bottomLayout.setOnClickListener(this.downloadClickListener);
            this.cardView.setOnClickListener(this.cardClickListener);
        }

        // Whenever this block sets the plain text, the highlight block below also runs, because
        // 0x1a contains every 0x18 bit; it reapplies the matches on top of the new text.
        if ((dirtyFlags & 0x18L) != 0L) {
            this.bottomLayout.setVisibility(downloadButtonVisibility);
            this.leftIcon.setImageResource(languageIconRes);
            TextViewBindingAdapter.setText(this.messageText, translationName);
        }

        if ((dirtyFlags & 0x19L) != 0L) {
            this.statusIcon.setVisibility(downloadMarkVisibility);
            this.statusIcon.setImageResource(downloadMarkRes);
            this.progressContainer.setVisibility(progressVisibility);
        }

        if ((dirtyFlags & 0x1aL) != 0L) {
            // Example: with only bit 0x2 set, this is the only view update made, and it passes the
            // current name and the new key.
            ViewExtensionsKt.highlightMatches(this.messageText, translationName, searchKeyValue);
        }

        if ((dirtyFlags & 0x1cL) != 0L) {
            // With only bit 0x4 set, this is the only view write of the pass.
            this.rightIcon.setVisibility(flagsMarkVisibility);
        }
    }
}
