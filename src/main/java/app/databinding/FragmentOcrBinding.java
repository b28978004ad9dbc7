/*
 * Base binding for the OCR screen layout. It holds the bounds view, the bottom bar and banner
 * containers, and bottomBar, which is the binding of an included card layout rather than a plain
 * view. It also holds the OCR and banner view models that OcrFragmentBindingImpl reads when it
 * binds. The three-argument inflate passes the default component to the four-argument form, which
 * inflates R.layout.fragment_ocr.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.customview.bounds.BoundsView;
import com.peldatec.scanandtranslate.ui.BannerAdViewModel;
import com.peldatec.scanandtranslate.ui.ocr.OcrFragmentViewModel;

public abstract class FragmentOcrBinding extends ViewDataBinding {
  public final BoundsView boundsView;

  public final FrameLayout bottomBarContainer;

  public final FrameLayout bannerContainer;

  /**
   * The concrete class registers this as a contained binding, passes it a view model and runs its
   * pending bindings at the end of its own pass.
   */
  public final CardBaseBinding bottomBar;

  protected OcrFragmentViewModel mOcrViewModel;

  protected BannerAdViewModel mBannerViewModel;

  protected FragmentOcrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoundsView boundsView,
      FrameLayout bottomBarContainer, FrameLayout bannerContainer,
      CardBaseBinding bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boundsView = boundsView;
    this.bottomBarContainer = bottomBarContainer;
    this.bannerContainer = bannerContainer;
    this.bottomBar = bottomBar;
  }

  public abstract void setOcrViewModel(OcrFragmentViewModel ocrViewModel);

  public abstract void setBannerViewModel(BannerAdViewModel bannerViewModel);

  public static FragmentOcrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but with a caller-supplied binding component.
   */
  @Deprecated
  public static FragmentOcrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentOcrBinding>inflateInternal(inflater, R.layout.fragment_ocr, root, attachToRoot, component);
  }
}
