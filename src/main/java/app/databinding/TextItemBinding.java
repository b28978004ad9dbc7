/*
 * Base binding for a text settings row: one label view and the TextRowItem that
 * TextItemBindingImpl2 binds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import settings.items.TextRowItem;

public abstract class TextItemBinding extends ViewDataBinding {
  public final AppCompatTextView label;

  protected TextRowItem mTextViewModel;

  protected TextItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
