/*
 * Binds the OCR screen to an OcrFragmentViewModel and a BannerAdViewModel, and drives an included
 * bottom bar binding. Observable fields (bitmap, bounds callback, ad view and loading) are
 * registered by local id, and a change to any of them sets a dirty bit through onFieldChange.
 * Setters for the two models set their own bits, and invalidateAll sets 0x80 and also invalidates
 * the child. executeBindings reads values only for the groups whose mask matches, writes them to
 * the bounds view, the containers and the child, and then runs the child's bindings last so that
 * the language state handed to it shows in the same pass.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BoundsViewBindings;
import app.ui.binding.ViewExtensionsKt;
import card.CardViewModel;
import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.bounds.BoundsView;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModel;

public class OcrFragmentBindingImpl extends FragmentOcrBinding implements com.peldatec.scanandtranslate.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots; the root (index 0) includes bottom_bar_ml into slot 4, where mapBindings stores
    // the included layout's binding instead of a view, which is why the constructor casts it to
    // CardBaseBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"bottom_bar_ml"}, new int[] {4}, new int[] {R.layout.bottom_bar_ml});
    sViewsWithIds = null;
  }
  private final ConstraintLayout mboundView0;
  private final View.OnClickListener mCallback1;

  /**
   * Bits: 0x1 bitmap, 0x2 bounds callback, 0x4 ad view, 0x8 scan preview, 0x10 loading, 0x20
   * banner model, 0x40 OCR model, 0x80 full invalidation; 0x100 and 0x200 are only set on the
   * local copy in executeBindings.
   */
  private long mDirtyFlags = -1L;

  public OcrFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private OcrFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5
        , (BoundsView) bindings[1]
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[2]
        , (CardBaseBinding) bindings[4]
        );
    this.boundsView.setTag(null);
    this.bottomBarContainer.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.bannerContainer.setTag(null);
    // Links the included bar to this binding, which then sets its view model and executes its
    // bindings.
    setContainedBinding(this.bottomBar);
    setRootTag(root);
    this.mCallback1 = new com.peldatec.scanandtranslate.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The screen counts as pending while the bar has pending work, even if this binding's own
    // flags are clear.
    if (bottomBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    // Invalidates the child as well so a full refresh redraws the bottom bar too.
    bottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids: 0 bitmap, 1 bounds callback, 2 ad view, 3 bottom bar binding, 4 loading; each
    // handler sets its bit only for field id 0, the catch-all id.
    switch (localFieldId) {
        case 0 :
            return onChangeBitmap((ObservableField<Bitmap>) object, fieldId);
        case 1 :
            return onChangeOcrResult((ObservableField<BoundsViewBindings.CropCallback>) object, fieldId);
        case 2 :
            return onChangeAdView((ObservableField<View>) object, fieldId);
        case 3 :
            return onChangeScanPreview((CardBaseBinding) object, fieldId);
        case 4 :
            return onChangeLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBitmap(ObservableField<Bitmap> bitmap, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOcrResult(ObservableField<BoundsViewBindings.CropCallback> ocrResult, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeScanPreview(CardBaseBinding scanPreview, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdView(ObservableField<View> adView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 1 is the banner model and id 3 the OCR model; any other id is rejected with
    // false.
    if (1 == variableId) {
      setBannerViewModel((BannerAdViewModel) variable);
    }
    else if (3 == variableId) {
      setOcrViewModel((OcrFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBannerViewModel(BannerAdViewModel BannerViewModel) {
    this.mBannerViewModel = BannerViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setOcrViewModel(OcrFragmentViewModel OcrViewModel) {
    this.mOcrViewModel = OcrViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Handles the banner close callback created with id 1, using whichever banner model is set at
    // click time; with none set the tap is ignored.
    BannerAdViewModel bannerViewModel = this.mBannerViewModel;
    boolean callbackArg_bannerViewModel_0 = bannerViewModel != null;
    if (callbackArg_bannerViewModel_0) {
      bannerViewModel.onCloseClicked();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BannerAdViewModel bannerViewModel = this.mBannerViewModel;
    OcrFragmentViewModel ocrViewModel = this.mOcrViewModel;

    View adViewValue = null;
    // 0xa4 is 0x80, 0x20 and 0x4: the ad view is re-read on a full refresh, a new banner model or
    // a change inside the ad view field; for example a new OCR model alone (0x40) skips it.
    if ((dirtyFlags & 0xa4L) != 0) {
        ObservableField<View> adView = null;
        if (bannerViewModel != null) {
            adView = bannerViewModel.getAdView();
        }
        updateRegistration(2, adView);

        if (adView != null) {
            adViewValue = adView.get();
        }
    }

    Point[] lastPoints = null;
    Bitmap bitmapValue = null;
    int loadingVisibility = 0;
    int settingValue = 0;
    BoundsViewBindings.CropCallback cropCallback = null;
    CardViewModel languageState = null;
    // 0xd3 is the union of the masks checked below, so the whole block is skipped when only the ad
    // view, banner model or bottom bar changed.
    if ((dirtyFlags & 0xd3L) != 0) {
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<Bitmap> bitmap = null;
            if (ocrViewModel != null) {
                // lastPoints is not observed; it is read only along with the bitmap, so changing
                // it alone has no effect until the bitmap, the model or everything is refreshed.
                lastPoints = ocrViewModel.getLastPoints();
                bitmap = ocrViewModel.getBitmap();
            }
            updateRegistration(0, bitmap);

            if (bitmap != null) {
                bitmapValue = bitmap.get();
            }
        }
        // Both values come from plain getters and are reloaded only for a new OCR model or a full
        // refresh; with a null model they stay 0 and null.
        if ((dirtyFlags & 0xc0L) != 0 && ocrViewModel != null) {
            settingValue = ocrViewModel.getSettingValue();
            languageState = ocrViewModel.getLanguageState();
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<BoundsViewBindings.CropCallback> ocrResult = null;
            if (ocrViewModel != null) {
                ocrResult = ocrViewModel.getBoundsCallback();
            }
            updateRegistration(1, ocrResult);

            if (ocrResult != null) {
                cropCallback = ocrResult.get();
            }
        }
        long loadingDirtyFlags = dirtyFlags & 0xd0L;
        if (loadingDirtyFlags != 0) {
            ObservableBoolean loading = null;
            if (ocrViewModel != null) {
                loading = ocrViewModel.getLoading();
            }
            // Registers the loading observable as local field 4, the id that onFieldChange routes
            // to onChangeLoading.
            updateRegistration(4, loading);

            boolean isLoading = false;
            if (loading != null) {
                isLoading = loading.get();
            }
            if (loadingDirtyFlags != 0) {
                dirtyFlags |= isLoading ? 0x200L : 0x100L;
            }
            // Example: loading true gives VISIBLE and false, or a null model, gives GONE, and the
            // bottom bar container below takes that visibility.
            loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
    }

    if ((dirtyFlags & 0xc2L) != 0) {
        // A null callback is passed through as well, for example when no OCR model is set.
        BoundsViewBindings.setCropCallback(this.boundsView, cropCallback);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        BoundsViewBindings.applyThemeColors(this.boundsView, settingValue);
        // Hands the language state to the included bar; the bar applies it when executeBindingsOn
        // runs below.
        this.bottomBar.setViewModel(languageState);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        BoundsViewBindings.setBitmapWithPoints(this.boundsView, bitmapValue, lastPoints);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        this.bottomBarContainer.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
        // Passes the close callback together with the ad view so the container can wire the close
        // action when it shows the ad.
        ViewExtensionsKt.setContainerView(this.bannerContainer, adViewValue, this.mCallback1);
    }
    // Runs the child's bindings last so that they include the view model set above in this same
    // pass.
    ViewDataBinding.executeBindingsOn(this.bottomBar);
  }
}
