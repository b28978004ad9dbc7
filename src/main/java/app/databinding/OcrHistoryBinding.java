/*
 * Base binding for the OCR history screen. It exposes the empty-state container and its text, the
 * history container with its RecyclerView, and the toolbar, plus the OcrHistoryViewModel that a
 * concrete binding binds. The three-argument inflate passes the default binding component to the
 * four-argument form, which inflates R.layout.fragment_ocr_history through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatec.scanandtranslate.R;
import com.peldatec.scanandtranslate.ui.history.ocr.OcrHistoryViewModel;

public abstract class OcrHistoryBinding extends ViewDataBinding {
  public final FrameLayout emptyContainer;

  public final FrameLayout historyContainer;

  public final TextView emptyText;

  public final Toolbar toolbar;

  public final RecyclerView historyList;

  protected OcrHistoryViewModel mOcrHistoryViewModel;

  protected OcrHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emptyContainer,
      FrameLayout historyContainer, TextView emptyText, Toolbar toolbar,
      RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.historyContainer = historyContainer;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.historyList = historyList;
  }

  public abstract void setOcrHistoryViewModel(OcrHistoryViewModel ocrHistoryViewModel);

  public static OcrHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with a caller-supplied binding component in place of the default one.
   */
  @Deprecated
  public static OcrHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OcrHistoryBinding>inflateInternal(inflater, R.layout.fragment_ocr_history, root, attachToRoot, component);
  }
}
