/*
 * Base binding for a checkable list row. It keeps the icon, title and subtitle views and the
 * CheckableItemViewModel that ListItemBindingImpl reads both when binding and when the row is
 * clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import listitem.CheckableItemViewModel;

public abstract class ListItemBinding2 extends ViewDataBinding {
  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  protected CheckableItemViewModel mItemViewModel;

  protected ListItemBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
