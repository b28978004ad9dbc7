/*
 * Base binding for the details bottom sheet layout. It exposes the title and body text views and
 * holds the ShareViewModel that a concrete binding binds. The three-argument inflate passes the
 * default binding component to the four-argument form, which inflates
 * R.layout.details_bottom_sheet through inflateInternal and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldatec.scanandtranslate.R;
import app.share.ShareViewModel;

public abstract class DetailsBottomSheetBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView bodyText;

  protected ShareViewModel mDetailsViewModel;

  protected DetailsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText,
      AppCompatTextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public abstract void setDetailsViewModel(ShareViewModel detailsViewModel);

  public static DetailsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component instead of the default one.
   */
  @Deprecated
  public static DetailsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DetailsBottomSheetBinding>inflateInternal(inflater, R.layout.details_bottom_sheet, root, attachToRoot, component);
  }
}
